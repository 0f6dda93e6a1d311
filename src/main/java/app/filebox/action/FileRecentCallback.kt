/*
 * Serves as one callback whose index picks how it handles the value it receives. Indexes 0 and 1
 * take a list of files: 0 finishes a deletion and 1 shows the list grouped by day. Other indexes
 * take a Boolean that toggles views on the recent-files screen.
 */
package app.filebox.action

import android.view.View
import com.bumptech.glide.AppGlobals
import com.file.manager.toolbox.spfiles.R
import conm.file.box.ui.FileRecentActivity
import events.FilesChangedEvent
import files.FileData
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import yc.EventBus

class FileRecentCallback(
    val activity: FileRecentActivity,
    val index: Int
) : (Any?) -> Unit {
    /**
     * For index 2 the flag swaps the action icon and the select-all text, so exactly one of them
     * shows. For index 3, true picks the unselect-all label and false picks select-all.
     */
    fun updateSelection(isEmpty: Boolean) {
        when (index) {
            2 -> {
                activity.binding.actionIcon.visibility =
                    if (isEmpty) View.VISIBLE else View.GONE
                activity.binding.selectAllText.visibility =
                    if (!isEmpty) View.VISIBLE else View.GONE
            }

            3 -> activity.binding.selectAllText.text =
                if (isEmpty) activity.getString(R.string.text_unselect_all) else activity.getString(
                    R.string.text_select_all
                )

            else -> activity.binding.loadingView.visibility =
                if (isEmpty) View.VISIBLE else View.GONE
        }
    }

    fun bindFiles(files: ArrayList<FileData>) {
        when (index) {
            // After a deletion, the records are dropped and the files leave the list. Then
            // browsing is set, select-all is reset to false, and the delete button visibility is
            // recomputed.
            0 -> {
                activity.selectedFiles.clear()
                AppGlobals.dbDao.deleteAllFileRecords(files)
                AppGlobals.dbDao.deleteRecentFileRecords(files)
                activity.removeFiles(files)
                activity.updateAfterChange(files)
                EventBus.getDefault().post(FilesChangedEvent())
                activity.browsing.value = true
                activity.selectAllState.value = false
                activity.selectAll(null)
                activity.updateDeleteVisibility()
            }

            else -> {
                activity.binding.titleText.text = activity.title
                activity.files = files
                // Group the files by the day they were modified, today's under "Today"
                val groups = LinkedHashMap<String, ArrayList<FileData>>()
                // Today's date uses the same pattern and English locale as each file's date. A
                // file modified earlier on the same day therefore formats to an equal string and
                // is renamed "Today".
                val today =
                    SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(
                        Date(
                            System.currentTimeMillis()
                        )
                    )
                files.iterator().forEach {
                    var day =
                        SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(Date(it.lastModified))
                    if (day == today) {
                        day = "Today"
                    }
                    // A LinkedHashMap keeps the groups in the order each day first appears in the
                    // incoming list. The groups are not sorted by date.
                    val group = groups[day]
                    if (group == null) {
                        val newGroup = ArrayList<FileData>()
                        groups[day] = newGroup
                        newGroup.add(it)
                    } else {
                        group.add(it)
                    }
                }
                activity.folderMap = groups
                FileRecentActivity.updateItems(activity)
            }
        }
    }

    override operator fun invoke(p1: Any?) {
        when (index) {
            // The cast must match the index. Indexes 0 and 1 expect an ArrayList of FileData and
            // every other index expects a Boolean, so a value of the wrong type throws
            // ClassCastException.
            0, 1 -> bindFiles(p1 as ArrayList<FileData>)
            else -> updateSelection(p1 as Boolean)
        }
    }
}
