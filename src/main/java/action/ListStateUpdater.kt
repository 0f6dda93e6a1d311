/*
 * Syncs FileCategoryActivity's empty view, title and list visibility with a row count captured
 * when the runnable was created, not with the list's size at run time.
 */
package action

import android.view.View
import conm.file.box.ui.FileCategoryActivity

/**
 * Posted after FileCategoryActivity removes rows. Mode 0 shows the empty view while only the two
 * header rows are left; any other mode stores the scroll offset, shows the title past 200 px and
 * hides the list when it has no rows.
 */
class ListStateUpdater(private val activity: FileCategoryActivity, private val count: Int, private val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            // For example, count 3 hides the empty view, and count 2 or less shows it.
            0 -> activity.binding.containerEmptyData.visibility = if (count > 2) View.GONE else View.VISIBLE
            else -> {
                // Because the offset is read at run time, the title test below uses the list's
                // position after the removal.
                activity.scrollOffset = activity.binding.recFiles.computeVerticalScrollOffset()
                activity.binding.tvTitle.visibility = if (activity.scrollOffset > 200) View.VISIBLE else View.GONE
                activity.binding.recFiles.visibility = if (count > 0) View.VISIBLE else View.GONE
            }
        }
    }
}
