/*
 * A compound tile that inflates its layout as its only child and binds an icon, a title and a
 * description. The init block applies the DuplicateCategoryItem XML attributes once, then styles
 * the root with rounded corners and a light stroke through VersatileHolder. After construction
 * only the description can change, through setDesc.
 */
package conm.file.box.ui.custom

import androidx.viewbinding.ViewBindings
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.installation.VersatileHolder
import com.file.manager.toolbox.spfiles.R
import com.file.manager.toolbox.spfiles.R.styleable
import binding.GridItemBinding

class DuplicateCategoryItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val binding: GridItemBinding

    init {
        // Inflate layout
        val view = LayoutInflater.from(context).inflate(R.layout.layout_duplicate_category_item, this, false)
        // Each required child is looked up by ID after the root is added. A missing one throws
        // NullPointerException naming the resource, so the layout must define all three.
        addView(view)

        // Look up the child views
        val iconImageView = ViewBindings.findChildViewById(view, R.id.iv_icon) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.iv_icon)
            )
        val descriptionTextView = ViewBindings.findChildViewById(view, R.id.tv_desc) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.tv_desc)
            )
        val titleTextView = ViewBindings.findChildViewById(view, R.id.tv_title) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.tv_title)
            )

        // Create the binding instance
        binding = GridItemBinding(
            18, view as ConstraintLayout, iconImageView, descriptionTextView, titleTextView
        )

        // Read attributes from XML
        val typedArray =
            context.theme.obtainStyledAttributes(attrs, styleable.DuplicateCategoryItem, 0, 0)
        // The value -1 marks an absent icon attribute, which leaves the layout's own image in
        // place.
        val iconResId = typedArray.getResourceId(0, -1)
        // A missing string becomes empty, and an empty value leaves the layout's title untouched.
        val descriptionText = typedArray.getString(1) ?: ""

        // Set values from XML
        if (iconResId != -1) {
            (binding.ivIcon as ImageView).setImageResource(iconResId)
        }
        // The text attribute is written to the title view, while setDesc writes the description
        // view.
        if (descriptionText.isNotEmpty()) {
            (binding.tvTitle as TextView).text = descriptionText
        }
        VersatileHolder.forView(binding.root).apply {
            setCornerRadius(8f)
            setStrokeWidthOneDp()
            setStrokeColor("#F5F5F5")
        }
        // The typed array is recycled only after both attribute reads and must not be read
        // afterwards.
        typedArray.recycle()
    }

    // Public method to set description
    fun setDesc(textStr: String) {
        (binding.tvDesc as TextView).text = textStr
    }
}
