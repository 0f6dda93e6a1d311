/*
 * Handles taps on the two arrange icons of a category option row. Type 0 highlights the grid icon
 * and reports "block" to the owner's listener. Any other type highlights the list icon and reports
 * "list".
 */
package app.category

import android.view.View

import com.file.manager.toolbox.spfiles.R


class ArrangeToggleListener(
    val holder: CategoryOptionHolder,
    val owner: CategoryOptionItem,
    val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                holder.binding.ivArrangeGrid.setImageResource(R.drawable.iv_arrange_grid_select)
                holder.binding.ivArrangeList.setImageResource(R.drawable.iv_arrange_list_unselect)
                // The listener is notified only when set.
                val listener = owner.listener
                if (listener != null) {
                    listener.onDisplayChanged("block")
                }
            }
            else -> {
                holder.binding.ivArrangeList.setImageResource(R.drawable.iv_arrange_list_select)
                holder.binding.ivArrangeGrid.setImageResource(R.drawable.iv_arrange_grid_unselect)
                // The listener is read once into a local, so the null check and the call see the
                // same value.
                val listener = owner.listener
                if (listener != null) {
                    listener.onDisplayChanged("list")
                }
            }
        }
    }
}
