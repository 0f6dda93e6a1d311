package layouts

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.c_2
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
            fun missingView(id: Int): Nothing =
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return SplashBinding(
                view as ConstraintLayout,
                c_2.J(R.id.btn_start, view) ?: missingView(R.id.btn_start),
                c_2.J(R.id.container_start, view) ?: missingView(R.id.container_start),
                c_2.J(R.id.tv_privacy, view) ?: missingView(R.id.tv_privacy),
                c_2.J(R.id.tv_start, view) ?: missingView(R.id.tv_start),
                c_2.J(R.id.tv_terms, view) ?: missingView(R.id.tv_terms)
            )
        }
    }
}
