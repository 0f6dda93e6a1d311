/*
 * Handles one kind of value for FileDownloadActivity, picked by the mode fixed at construction: a
 * list of removed files in mode 0, or a Boolean that switches the selection-mode icon, the
 * select-all label or the selection bar. For removed files it clears the selection, drops them
 * from the activity and both DAO record sets, posts FilesChangedEvent and returns the screen to
 * browsing. Casts are unchecked, so callers must pass the type their mode expects.
 */
package app.filebox.action

import android.view.View
import com.bumptech.glide.AppGlobals
import com.file.manager.toolbox.spfiles.R
import conm.file.box.ui.FileDownloadActivity
import events.FilesChangedEvent
import files.FileData
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import yc.EventBus

class FileDownloadCallback(
    private val activity: FileDownloadActivity,
    private val mode: Int
) : (Any?) -> Unit {

    override fun invoke(p: Any?): Unit = when (mode) {
        // Drops the given files from the list and from the stored records
        0 -> { onFilesChanged(p as ArrayList<FileData>); Unit }
        1 -> { toggleSelectionMode(p as Boolean); Unit }
        2 -> { toggleSelectAll(p as Boolean); Unit }
        else -> {
            // Any mode other than 0 to 2 reads p as whether the selection bar is shown.
            val x = p as Boolean
            activity.binding.selectionBar.visibility = if (x) View.VISIBLE else View.GONE; Unit
        }
    }

    fun onFilesChanged(files: ArrayList<FileData>) {
        activity.selectedFiles.clear()
        activity.removeFiles(files)
        AppGlobals.dbDao.deleteAllFileRecords(files)
        AppGlobals.dbDao.deleteRecentFileRecords(files)
        EventBus.getDefault().post(FilesChangedEvent())
        // Reset to browsing with selection off and nothing checked, so the bottom bar is rebuilt
        // for the non-selecting state.
        activity.browsing.value = true
        activity.selectMode.value = false
        activity.setAllChecked(null)
        activity.updateBottomBar()
    }

    fun toggleSelectionMode(isSelectionMode: Boolean) {
        activity.binding.selectModeIcon.visibility = if (isSelectionMode) View.VISIBLE else View.GONE
        // Icon and select-all text are kept mutually exclusive: true shows the icon and hides the
        // text.
        activity.binding.selectAllText.visibility = if (isSelectionMode) View.GONE else View.VISIBLE
    }

    fun toggleSelectAll(selectAllEnabled: Boolean) {
        if (selectAllEnabled) {
            activity.binding.selectAllText.text = activity.getString(R.string.text_unselect_all)
        } else {
            activity.binding.selectAllText.text = activity.getString(R.string.text_select_all)
        }
    }

}
