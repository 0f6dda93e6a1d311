/*
 * Inflates the splash screen and binds its start button, start container and two text links,
 * failing on the first view that is missing.
 */
package layouts

import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.file.manager.toolbox.spfiles.R

/** Binding of activity_splash. */
class SplashBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val btnStart: View,
    @JvmField val containerStart: View,
    @JvmField val tvPrivacy: TextView,
    @JvmField val tvStart: View,
    @JvmField val tvTerms: TextView
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): SplashBinding {
            val view = inflater.inflate(R.layout.activity_splash, null, false)
            // Returns Nothing, so it can follow ?: for any view type and ends construction with a
            // NullPointerException that names the id.
            fun missingView(id: Int): Nothing =
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // Each lookup and its fallback use the same id, so the error names the view that is
            // actually missing. The lookups run in argument order.
            return SplashBinding(
                view as ConstraintLayout,
                ViewBindings.findChildViewById(view, R.id.btn_start) ?: missingView(R.id.btn_start),
                ViewBindings.findChildViewById(view, R.id.container_start) ?: missingView(R.id.container_start),
                ViewBindings.findChildViewById(view, R.id.tv_privacy) ?: missingView(R.id.tv_privacy),
                ViewBindings.findChildViewById(view, R.id.tv_start) ?: missingView(R.id.tv_start),
                ViewBindings.findChildViewById(view, R.id.tv_terms) ?: missingView(R.id.tv_terms)
            )
        }
    }
}
