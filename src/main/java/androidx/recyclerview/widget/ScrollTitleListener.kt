/*
 * One scroll listener shared by six list screens. On every scroll it reads the list's total
 * vertical offset, stores it on the screen and refreshes that screen's title. Four screens get the
 * visibility computed here. The duplicate and similar-image screens instead call their own
 * updateTitleVisibility(), so their rule lives in those activities. The id is fixed per listener
 * and must match the type of target, or the cast in its branch throws.
 */
package androidx.recyclerview.widget

import android.view.View
import conm.file.box.ui.BigFileActivity
import conm.file.box.ui.DuplicateFileActivity
import conm.file.box.ui.FileCategoryActivity
import conm.file.box.ui.FileDownloadActivity
import conm.file.box.ui.FileRecentActivity
import conm.file.box.ui.SimilarImagesActivity

// Scroll listeners of the list screens: each keeps the list's scroll offset and shows the title
// once the list has scrolled past 200 px (id names the screen).
class ScrollTitleListener(@JvmField val target: Any, @JvmField val id: Int) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // The offset comes from the list itself rather than a running sum of dy, so each call sees
        // the total distance scrolled from the top.
        val offset = recyclerView.computeVerticalScrollOffset()
        // Offset 200 hides the title and 201 shows it. The value is still computed for branches
        // that do not use it.
        val titleVisibility = if (offset > 200) View.VISIBLE else View.GONE
        when (id) {
            3 -> {
                val activity = target as BigFileActivity
                activity.scrollOffset = offset
                activity.binding.tvTitle.visibility = titleVisibility
            }
            4 -> {
                val activity = target as DuplicateFileActivity
                activity.scrollOffset = offset
                activity.updateTitleVisibility()
            }
            5 -> {
                val activity = target as FileCategoryActivity
                activity.scrollOffset = offset
                activity.binding.tvTitle.visibility = titleVisibility
            }
            6 -> {
                val activity = target as FileDownloadActivity
                activity.scrollOffset = offset
                activity.binding.tvTitle.visibility = titleVisibility
            }
            7 -> {
                val activity = target as FileRecentActivity
                activity.scrollOffset = offset
                activity.binding.tvTitle.visibility = titleVisibility
            }
            else -> {
                // Every id outside 3 to 7 lands here, so for those ids target must be a
                // SimilarImagesActivity.
                val activity = target as SimilarImagesActivity
                activity.scrollOffset = offset
                activity.updateTitleVisibility()
            }
        }
    }
}
