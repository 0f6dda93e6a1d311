package app.category

import android.view.View
import android.widget.ImageView

import com.file.manager.toolbox.spfiles.R

import app.filebox.action.ActivityEventHandler

/**
 * Type 0 selects the grid ("block") arrangement, and any other type selects the list. Both icons
 * are updated so only one looks selected.
 */
class ArrangeToggleListener(
    val holder: CategoryOptionHolder,
    val owner: CategoryOptionItem,
    val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                (holder.binding.d as ImageView).setImageResource(R.drawable.iv_arrange_grid_select)
                (holder.binding.e as ImageView).setImageResource(R.drawable.iv_arrange_list_unselect)
                // The listener is notified only when set. It must be an ActivityEventHandler, or
                // the cast throws ClassCastException.
                val listener = owner.listener
                if (listener != null) {
                    (listener as ActivityEventHandler).onDisplayChanged("block")
                }
            }
            else -> {
                (holder.binding.e as ImageView).setImageResource(R.drawable.iv_arrange_list_select)
                (holder.binding.d as ImageView).setImageResource(R.drawable.iv_arrange_grid_unselect)
                val listener = owner.listener
                if (listener != null) {
                    (listener as ActivityEventHandler).onDisplayChanged("list")
                }
            }
        }
    }
}
