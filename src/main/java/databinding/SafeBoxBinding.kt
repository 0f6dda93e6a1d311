/*
 * Holds the views of the safe box screen. The three getters are other names for stored fields:
 * selectionPanel returns loadingView, actionLayout returns containerBottomBtn and actionButton
 * returns btnConfirm, so a change made through either name affects the same view.
 */
package databinding

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

/** Views of activity_safe_box (SafeBoxActivity). */
class SafeBoxBinding(
    val root: ConstraintLayout,
    val btnConfirm: TextView,
    val containerBottomBtn: FrameLayout,
    val containerEmptyData: LinearLayout,
    val containerNavi: FrameLayout,
    val ivBack: ImageView,
    val loadingView: FrameLayout,
    val recFiles: RecyclerView,
    val tvTitle: TextView
) {
    val selectionPanel: FrameLayout get() = loadingView
    val actionLayout: FrameLayout get() = containerBottomBtn
    val actionButton: TextView get() = btnConfirm
}
