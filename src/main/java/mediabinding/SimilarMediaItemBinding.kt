package mediabinding

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.wyz.emlibrary.custom.RoundedImageView

/** Binding of layout_similar_media. */
class SimilarMediaItemBinding(
    val root: ConstraintLayout,
    val btnSelect: ImageView,
    val containerBlock: ConstraintLayout,
    val containerList: ConstraintLayout,
    val ivBest: ImageView,
    val ivPic: RoundedImageView,
    val listBtnSelect: ImageView,
    val listIvIcon: RoundedImageView,
    val listTextSplit: TextView,
    val listTvDate: TextView,
    val listTvName: TextView,
    val listTvSize: TextView
)
