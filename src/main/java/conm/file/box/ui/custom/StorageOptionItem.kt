/*
 * Inflates the storage option layout and requires its icon and title children, throwing a
 * NullPointerException naming the first one missing. It then sets the icon and title from XML
 * attributes; no reference to the children is kept afterwards.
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
import app.events.EventBatcher
import com.file.manager.toolbox.spfiles.R
import com.file.manager.toolbox.spfiles.R.styleable

class StorageOptionItem @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_storage_option_item, this, false)
        addView(view)
        // The id looked up last is the one reported when a child view is missing
        var missingId = R.id.iv_icon
        val ivIcon = ViewBindings.findChildViewById(view, R.id.iv_icon) as ImageView?
        var tvTitle: TextView? = null
        if (ivIcon != null) {
            missingId = R.id.tv_title
            tvTitle = ViewBindings.findChildViewById(view, R.id.tv_title) as TextView?
        }
        // tvTitle stays null whenever ivIcon is missing, so this one check covers both lookups and
        // lets both be used as non-null below.
        if (ivIcon == null || tvTitle == null) {
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(missingId)
            )
        }
        // The EventBatcher instance is created here and not stored by this view.
        EventBatcher(view as LinearLayout, ivIcon, tvTitle)

        val typedArray: TypedArray =
            context.theme.obtainStyledAttributes(attrs, styleable.StorageOptionItem, 0, 0)
        val textTitle = typedArray.getString(1) ?: ""
        val textIcon = typedArray.getResourceId(0, -1)

        if (textIcon != -1) {
            ivIcon.setImageResource(textIcon)
        }

        // Unlike the icon, the title is always assigned, so a missing attribute clears it to an
        // empty string.
        tvTitle.text = textTitle

        typedArray.recycle()
    }
}
