/*
 * Turns one value from FileCategoryActivity's observers into screen updates. The id is fixed at
 * construction and picks the branch, and p1 is cast to the type that branch expects, so a
 * mismatched value throws ClassCastException inside invoke. The delete branch clears the
 * selection, drops the files from both record tables, removes their rows and posts a change event,
 * then puts the screen back into browsing. The other branches only switch views.
 */
package action

import android.view.View
import com.bumptech.glide.AppGlobals
import com.file.manager.toolbox.spfiles.R
import conm.file.box.ui.FileCategoryActivity
import events.FilesChangedEvent
import files.FileData
import yc.EventBus

/**
 * FileCategoryActivity's callbacks: 0 gets the deleted files from RemoveFilesJob, 1 the browse flag
 * (browsing), 2 the select-all flag (selectionMode), 3 the busy flag (isBusy).
 */
class ComponentHandler(private val activity: FileCategoryActivity, private val id: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (id) {
            0 -> {
                val files = p1 as List<FileData>
                activity.selectedFiles.clear()
                AppGlobals.dbDao.deleteAllFileRecords(files)
                AppGlobals.dbDao.deleteRecentFileRecords(files)
                activity.removeFiles(files)
                EventBus.getDefault().post(FilesChangedEvent())
                activity.browsing.value = true
                activity.selectionMode.value = false
                activity.setAllSelected(null)
                activity.updateBottomBar()
            }
            1 -> {
                val browsing = p1 as Boolean
                // Search and select-all trade places, so for any flag value exactly one of the two
                // is visible.
                activity.binding.ivSearch.visibility = if (browsing) View.VISIBLE else View.GONE
                activity.binding.tvSelectAll.visibility = if (browsing) View.GONE else View.VISIBLE
            }
            2 -> activity.binding.tvSelectAll.text = activity.getString(
                if (p1 as Boolean) R.string.text_unselect_all else R.string.text_select_all
            )
            else -> activity.binding.loadingView.visibility = if (p1 as Boolean) View.VISIBLE else View.GONE
        }
    }
}
