/*
 * Wraps an inflated arrange bar. bind finds the grid and list icons by ID among the given view's
 * children and casts the view itself to LinearLayout as the root. A missing child throws
 * NullPointerException naming the resource, and a root that is not a LinearLayout throws
 * ClassCastException.
 */
package arrange

import androidx.viewbinding.ViewBindings
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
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
            val ivArrangeGrid = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_arrange_grid) ?: missingView(R.id.iv_arrange_grid)
            val ivArrangeList = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_arrange_list) ?: missingView(R.id.iv_arrange_list)
            return ArrangeBarBinding(view as LinearLayout, ivArrangeGrid, ivArrangeList)
        }
    }
}
