/*
 * Shows or hides the empty-data view of BigFileActivity or SafeBoxActivity from a row count fixed
 * at construction.
 */
package androidx.core.content.res

import android.view.View
import conm.file.box.ui.BigFileActivity
import conm.file.box.ui.SafeBoxActivity

/**
 * Posted after rows are removed: count is the rows left, headers included, so the empty view shows
 * when only the two header rows remain. 12 BigFileActivity, 13 SafeBoxActivity.
 */
class EmptyViewRunnable(private val target: Any, private val count: Int, private val id: Int) : Runnable {
    override fun run() {
        val visibility = if (count <= 2) View.VISIBLE else View.GONE
        when (id) {
            // Every id other than 12 is treated as SafeBoxActivity, so target has to match the id
            // or the cast fails.
            12 -> (target as BigFileActivity).binding.containerEmptyData.visibility = visibility
            else -> (target as SafeBoxActivity).binding.containerEmptyData.visibility = visibility
        }
    }
}
