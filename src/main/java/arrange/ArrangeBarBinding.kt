package arrange

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.c_2
import com.file.manager.toolbox.spfiles.R

/** Binding of layout_arrange_bar (the home screen's list/grid switch). */
class ArrangeBarBinding(
    @JvmField val root: LinearLayout,
    @JvmField val ivArrangeGrid: ImageView,
    @JvmField val ivArrangeList: ImageView
) {
    companion object {
        @JvmStatic
        fun bind(view: View): ArrangeBarBinding {
            fun missingView(id: Int): Nothing =
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            val ivArrangeGrid = c_2.J<ImageView>(R.id.iv_arrange_grid, view) ?: missingView(R.id.iv_arrange_grid)
            val ivArrangeList = c_2.J<ImageView>(R.id.iv_arrange_list, view) ?: missingView(R.id.iv_arrange_list)
            return ArrangeBarBinding(view as LinearLayout, ivArrangeGrid, ivArrangeList)
        }
    }
}
