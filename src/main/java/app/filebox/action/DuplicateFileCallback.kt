/*
 * Serves as a single-function callback for DuplicateFileActivity, and the mode fixed at
 * construction decides what it does with the value it gets. Mode 0 takes a list of removed files
 * and updates the screen, the database and event listeners. Every other mode takes a Boolean and
 * shows or hides one view chosen by that same mode.
 */
package app.filebox.action

import android.view.View
import com.bumptech.glide.AppGlobals
import conm.file.box.ui.DuplicateFileActivity
import events.FilesChangedEvent
import events.FilesDeletedEvent as FilesRemovedEvent
import files.FileData
import yc.EventBus

class DuplicateFileCallback(
    private val activity: DuplicateFileActivity,
    private val mode: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val removedFiles = value as ArrayList<FileData>
                activity.loading.value = false
                activity.selection.clear()
                activity.removeFiles(removedFiles)
                // Drops the removed files from both DAO tables, then posts a general change event
                // followed by a deletion event carrying the same list.
                AppGlobals.dbDao.deleteAllFileRecords(removedFiles)
                AppGlobals.dbDao.deleteRecentFileRecords(removedFiles)
                EventBus.getDefault().post(FilesChangedEvent())
                EventBus.getDefault().post(FilesRemovedEvent(removedFiles))
            }
            1 -> {
                // In modes 1, 2 and any other mode, a non-Boolean value throws ClassCastException.
                setVisibility(value as Boolean)
            }
            2 -> {
                setVisibility(value as Boolean)
            }
            else -> {
                setVisibility(value as Boolean)
            }
        }
    }

    /**
     * Mode 1 toggles the selection container, mode 2 the loading view and any other mode the
     * empty-data container; true means VISIBLE and false means GONE.
     */
    private fun setVisibility(b: Boolean) {
        when (mode) {
            1 -> activity.binding.containerSelect.visibility = if (b) View.VISIBLE else View.GONE
            2 -> activity.binding.loadingView.visibility = if (b) View.VISIBLE else View.GONE
            else -> activity.binding.containerEmptyData.visibility = if (b) View.VISIBLE else View.GONE
        }

    }
}
