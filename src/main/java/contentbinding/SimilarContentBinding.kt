/*
 * Holds the views of the similar-media block; selectAll and selectAllText are two names for the
 * single btnSelectAll, so text set through either shows on the same button.
 */
package contentbinding

import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/** Binding of layout_media_similar_content. */
class SimilarContentBinding(
    val root: ConstraintLayout,
    val btnSelectAll: TextView,
    val containerTitle: LinearLayout,
    val gridLayout: GridLayout,
    val tvSizeCount: TextView,
    val kind: Int
) {
    val selectAll: TextView get() = btnSelectAll
    val selectAllText: TextView get() = btnSelectAll
}
