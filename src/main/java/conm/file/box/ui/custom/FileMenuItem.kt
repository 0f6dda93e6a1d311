/*
 * A menu row that inflates its layout as its only child and binds an icon and a title. Both are
 * filled once from the FileMenuItem styled attributes during init. Afterwards only the title
 * changes, through setTitle.
 */
package conm.file.box.ui.custom

import androidx.viewbinding.ViewBindings
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.c_2
import androidx.constraintlayout.widget.ConstraintLayout
import com.file.manager.toolbox.spfiles.R
import com.file.manager.toolbox.spfiles.R.styleable

class FileMenuItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val binding: c_2

    init {
        // Inflate layout
        val view = LayoutInflater.from(context).inflate(R.layout.layout_file_menu_item, this, false)
        // After the root is added, both children are looked up by ID. A missing one throws
        // NullPointerException naming the resource, so a wrong layout fails at construction.
        addView(view)

        // Look up the child views
        val iconImageView = ViewBindings.findChildViewById(view, R.id.iv_icon) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.iv_icon)
            )
        val titleTextView = ViewBindings.findChildViewById(view, R.id.tv_title) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.tv_title)
            )
        // Create the binding instance
        binding = c_2(view as ConstraintLayout, iconImageView, titleTextView, 25)

        // Read attributes from XML
        val typedArray =
            context.theme.obtainStyledAttributes(attrs, styleable.FileMenuItem, 0, 0)
        // Attribute 0 is the icon resource, with -1 meaning absent. Attribute 1 is the text, where
        // null becomes empty so the layout's default title stays.
        val iconResId = typedArray.getResourceId(0, -1)
        val descriptionText =
            typedArray.getString(1) ?: ""
        // Set values from XML
        if (iconResId != -1) {
            (binding.v as ImageView).setImageResource(iconResId)
        }
        if (descriptionText.isNotEmpty()) {
            (binding.w as TextView).text = descriptionText
        }
        // The typed array is recycled only after both reads.
        typedArray.recycle()
    }

    // Public method to set title
    fun setTitle(textStr: String) {
        (binding.w as TextView).text = textStr
    }
}
