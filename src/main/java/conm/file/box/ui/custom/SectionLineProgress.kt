/*
 * Inflates the section line progress layout and adds it as a child, then checks that its progress
 * container and background children exist before building the binding from them. The background is
 * looked up only after the container is found, and a missing child ends construction with a
 * NullPointerException naming that child's resource, so layout mismatches surface immediately
 * instead of on first use.
 */
package conm.file.box.ui.custom

import androidx.viewbinding.ViewBindings
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.app.c_2
import androidx.constraintlayout.widget.ConstraintLayout
import com.file.manager.toolbox.spfiles.R
import com.wyz.emlibrary.custom.RoundedCornerView

class SectionLineProgress @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs) {
    val binding: c_2

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_section_line_progress, this, false)
        addView(view)
        // The id looked up last is the one reported when a child view is missing
        var missingId = R.id.container_progress
        var inflated: c_2? = null
        val containerProgress = ViewBindings.findChildViewById(view, R.id.container_progress) as LinearLayout?
        if (containerProgress != null) {
            missingId = R.id.progress_bg
            val progressBg = ViewBindings.findChildViewById(view, R.id.progress_bg) as RoundedCornerView?
            if (progressBg != null) {
                inflated = c_2(view as ConstraintLayout, containerProgress, progressBg, 28)
            }
        }
        // inflated is non-null only when both lookups succeeded, so this line either stores the
        // binding or throws.
        binding = inflated ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    companion object {
        const val DEFAULT_SECTION = 0
    }
}
