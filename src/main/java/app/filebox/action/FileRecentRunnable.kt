/*
 * Applies visibility changes to the recent-files screen when the runnable runs. Mode 0 hides the
 * empty view once count exceeds 2. Any other mode stores the scroll offset, shows the title past
 * an offset of 200, and shows the list only when count is positive.
 */
package app.filebox.action

import android.view.View
import conm.file.box.ui.FileRecentActivity

class FileRecentRunnable(
    private val activity: FileRecentActivity,
    private val count: Int,
    private val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                activity.binding.emptyView.visibility =
                    if (count > 2) View.GONE else View.VISIBLE
            }

            else -> {
                activity.scrollOffset = activity.binding.recyclerView.computeVerticalScrollOffset()
                activity.binding.titleText.visibility =
                    if (activity.scrollOffset > 200) View.VISIBLE else View.GONE
                activity.binding.recyclerView.visibility =
                    if (count > 0) View.VISIBLE else View.GONE
            }
        }
    }
}
