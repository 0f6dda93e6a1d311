/*
 * Inflates the installed-apps screen and binds its five child views to the letter-named fields in
 * constructor order.
 */
package layouts

import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.file.manager.toolbox.spfiles.R

/**
 * Binding of activity_app_installed: c container_empty_data, d container_navi, e iv_back,
 * f loading_view, g rec_files.
 */
class AppInstalledBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val c: LinearLayout,
    @JvmField val d: FrameLayout,
    @JvmField val e: ImageView,
    @JvmField val f: FrameLayout,
    @JvmField val g: RecyclerView
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): AppInstalledBinding {
            val view = inflater.inflate(R.layout.activity_app_installed, null, false)
            // Returns the view typed to match its parameter, or throws a NullPointerException
            // naming the missing resource.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // The argument order must follow the c to g field order, since a mismatched widget
            // type fails with ClassCastException at that argument.
            return AppInstalledBinding(
                view as ConstraintLayout, find(R.id.container_empty_data), find(R.id.container_navi),
                find(R.id.iv_back), find(R.id.loading_view), find(R.id.rec_files)
            )
        }
    }
}
