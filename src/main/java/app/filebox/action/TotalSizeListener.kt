/*
 * Applies a new minimum size to BigFileActivity. It stores the size, relabels the first
 * BigFileOptionItem and redraws only that row. It then resets the selection and delete button and
 * filters the files by the new minimum.
 */
package app.filebox.action

import app.category.BigFileOptionItem
import conm.file.box.ui.BigFileActivity
import ui.filelist.FileSizeHost

class TotalSizeListener(private val activity: BigFileActivity) : FileSizeHost {
    val bigFileActivity: BigFileActivity get() = activity

    override fun updateTotalSize(min: Long) {
        activity.apply {
            minSize = min

            val items = getItems()
            val newBigFileOpt = items.filterIsInstance<BigFileOptionItem>().firstOrNull()

            // An index of -1 means there is no option item, so no row is refreshed.
            val bigFileOptIndex = if (newBigFileOpt != null) {
                val index = items.indexOf(newBigFileOpt)
                newBigFileOpt.sizeThreshold = BigFileActivity.formatSizeLabel(min)
                index
            } else {
                -1
            }

            if (bigFileOptIndex != -1) {
                activity.adapter.notifyItemChanged(bigFileOptIndex)
            }

            BigFileActivity.onSelectionChanged(activity, null)
            BigFileActivity.updateDeleteButton(activity)

            activity.filterFiles(activity.minSize)
        }
    }
}
