/*
 * Handles clicks on one of the two display toggles of a download-options row. It marks its own
 * icon selected and the other unselected, then passes the chosen layout name to the owner's
 * listener. Binding e is the grid icon and f the list icon.
 */
package app.category

import android.view.View
import android.widget.ImageView

import com.file.manager.toolbox.spfiles.R


/**
 * Toggle between grid and list display. Both toggle icons are updated before notifying, so they
 * switch even when optionListener is null.
 */
class ArrangeClickListener(
    private val holder: DownloadOptionHolder,
    private val owner: DownloadOptionDelegate,
    private val type: Int
) : View.OnClickListener {
    // Type 0 switches to the grid ("block") layout, any other value to the list layout
    override fun onClick(view: View) {
        // Type is fixed per listener, so each toggle view needs its own instance, and any non-zero
        // type acts as the list toggle.
        when (type) {
            0 -> {
                (holder.binding.e as ImageView).setImageResource(R.drawable.iv_arrange_grid_select)
                (holder.binding.f as ImageView).setImageResource(R.drawable.iv_arrange_list_unselect)
                // The listener is read from the owner at click time, so one set after this
                // listener was created is still reached.
                owner.optionListener?.applyDisplayType("block")
            }

            else -> {
                (holder.binding.f as ImageView).setImageResource(R.drawable.iv_arrange_list_select)
                (holder.binding.e as ImageView).setImageResource(R.drawable.iv_arrange_grid_unselect)
                owner.optionListener?.applyDisplayType("list")
            }
        }
    }
}
