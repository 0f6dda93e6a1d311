/*
 * A Runnable that sets view visibility on FileDownloadActivity; mode 0 toggles the hint, other
 * modes refresh the scroll offset, back-to-top button and list.
 */
package app.filebox.action

import android.view.View
import conm.file.box.ui.FileDownloadActivity

class ScrollVisibilityTask(
    private val activity: FileDownloadActivity,
    private val value: Int,
    private val mode: Int
) : Runnable {

    override fun run() {
        when (mode) {
            // Value 2 shows the hint; value 3 hides it.
            0 -> activity.binding.hintView.visibility = if (value <= 2) View.VISIBLE else View.GONE
            else -> {
                // Stored on the activity before the comparison, so its latest offset stays
                // readable.
                activity.scrollOffset = activity
                    .binding.recyclerView.computeVerticalScrollOffset()
                // Shown once the list is scrolled past 200 px
                activity.binding.backToTopButton
                    .visibility = if (activity.scrollOffset > 200) View.VISIBLE else View.GONE
                // A value of 0 hides the list.
                activity.binding.recyclerView
                    .visibility = if (value > 0) View.VISIBLE else View.GONE
            }
        }
    }
}
