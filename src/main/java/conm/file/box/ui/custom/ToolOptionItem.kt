/*
 * Inflates the tool option card, then checks its background, description, icon and title children
 * in that order. The first missing child ends construction with a NullPointerException naming it.
 * The binding stays local to init. It is used once to fill the background and icon images and the
 * title and description text from XML attributes, so nothing remains exposed for later updates.
 */
package conm.file.box.ui.custom

import androidx.viewbinding.ViewBindings
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.file.manager.toolbox.spfiles.R
import com.file.manager.toolbox.spfiles.R.styleable
import tools.ToolOptionBinding

class ToolOptionItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_tool_option_item, this, false)
        addView(view)
        // The id looked up last is the one reported when a child view is missing
        var missingId = R.id.item_bg
        var inflated: ToolOptionBinding? = null
        val itemBg = ViewBindings.findChildViewById(view, R.id.item_bg) as ImageView?
        if (itemBg != null) {
            missingId = R.id.item_desc
            val itemDesc = ViewBindings.findChildViewById(view, R.id.item_desc) as TextView?
            if (itemDesc != null) {
                missingId = R.id.item_icon
                val itemIcon = ViewBindings.findChildViewById(view, R.id.item_icon) as ImageView?
                if (itemIcon != null) {
                    missingId = R.id.item_title
                    val itemTitle = ViewBindings.findChildViewById(view, R.id.item_title) as TextView?
                    if (itemTitle != null) {
                        inflated = ToolOptionBinding(view as ConstraintLayout, itemBg, itemDesc, itemIcon, itemTitle, 8)
                    }
                }
            }
        }
        val binding = inflated ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )

        val typedArray: TypedArray =
            context.theme.obtainStyledAttributes(attrs, styleable.ToolOptionItem, 0, 0)
        // Indices follow the ToolOptionItem styleable: 0 background, 1 description, 2 icon, 3
        // title; -1 marks a resource that was not set.
        val backgroundRes = typedArray.getResourceId(0, -1)
        val iconRes = typedArray.getResourceId(2, -1)
        val title = typedArray.getString(3) ?: ""
        val description = typedArray.getString(1) ?: ""
        if (backgroundRes != -1) {
            (binding.background as ImageView).setImageResource(backgroundRes)
        }
        if (iconRes != -1) {
            (binding.icon as ImageView).setImageResource(iconRes)
        }

        // Missing strings become empty and are then skipped, so the layout's own text stays in
        // place, unlike StorageOptionItem, which clears its title.
        if (title.isNotEmpty()) {
            (binding.title as TextView).text = title
        }

        if (description.isNotEmpty()) {
            (binding.description as TextView).text = description
        }

        // Recycled only after all attributes have been read, since a recycled TypedArray must not
        // be used.
        typedArray.recycle()
    }
}
