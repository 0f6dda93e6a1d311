package itembinding

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.wyz.emlibrary.custom.RoundedImageView

/** Binding of layout_adapter_single_file. */
class FileItemBinding(
    val root: ConstraintLayout,
    val btnMore: ImageView,
    val ivIcon: RoundedImageView,
    val tvDate: TextView,
    val tvName: TextView,
    val tvSize: TextView,
    val kind: Int
)
