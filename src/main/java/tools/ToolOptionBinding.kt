/*
 * Holds the views of a tool option row, with each view also reachable under a second name.
 */
package tools

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/** Binding of layout_tool_option_item. */
class ToolOptionBinding(
    val root: ConstraintLayout,
    val itemBg: ImageView,
    val itemDesc: TextView,
    val itemIcon: ImageView,
    val itemTitle: TextView,
    val kind: Int
) {
    /**
     * The aliases return the same view objects as the fields.
     */
    val background: ImageView get() = itemBg
    val description: TextView get() = itemDesc
    val icon: ImageView get() = itemIcon
    val title: TextView get() = itemTitle
}
