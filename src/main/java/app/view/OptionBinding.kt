package app.view

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/** Binding of layout_file_category_option. */
class OptionBinding(
    val root: ConstraintLayout,
    val containerOption: ConstraintLayout,
    val ivArrangeGrid: ImageView,
    val ivArrangeList: ImageView,
    val textCategoryFiles: TextView,
    val kind: Int
)
