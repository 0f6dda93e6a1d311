/*
 * Inflates activity_properties and hands its fourteen child views, found by id, to the constructor
 * in one step.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.file.manager.toolbox.spfiles.R

/** Views of activity_properties (FilePropertiesActivity). */
class ActivityPropertiesBinding(
    val root: ConstraintLayout,
    val btnDelete: TextView,
    val btnOpenFile: TextView,
    val btnUninstall: TextView,
    val containerContent: LinearLayout,
    val containerDelete: FrameLayout,
    val containerNavi: FrameLayout,
    val containerUninstall: FrameLayout,
    val ivBack: ImageView,
    val ivFileCover: ImageView,
    val loadingView: FrameLayout,
    val tvDate: TextView,
    val tvFileLocation: TextView,
    val tvFileName: TextView,
    val tvSize: TextView
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityPropertiesBinding {
            val root = inflater.inflate(R.layout.activity_properties, null, false) as ConstraintLayout
            // T is inferred from the parameter each call fills, so the order of v calls must
            // follow the constructor. Swapping two views of the same class compiles and binds the
            // wrong view; a class mismatch throws ClassCastException.
            fun <T : View> v(id: Int): T = root.findViewById(id)
            // A missing id throws here at construction, because every parameter is non-null.
            return ActivityPropertiesBinding(
                root, v(R.id.btn_delete), v(R.id.btn_open_file), v(R.id.btn_uninstall), v(R.id.container_content),
                v(R.id.container_delete), v(R.id.container_navi), v(R.id.container_uninstall), v(R.id.iv_back),
                v(R.id.iv_file_cover), v(R.id.loading_view), v(R.id.tv_date), v(R.id.tv_file_location),
                v(R.id.tv_file_name), v(R.id.tv_size)
            )
        }
    }
}
