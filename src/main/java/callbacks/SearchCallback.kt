/*
 * Runs when the removal job reports the deleted files. They are dropped from the all-files and
 * recent-files tables and from allFiles, a FilesChangedEvent is posted, and the held files are
 * then passed to selectMatching.
 */
package callbacks

import com.bumptech.glide.AppGlobals
import conm.file.box.ui.FileSearchActivity
import events.FilesChangedEvent
import files.FileData
import yc.EventBus

// RemoveFilesJob result on the search screen (id 20): the deleted files leave the database, the
// searched files and the list.
class SearchCallback(
    @JvmField val id: Int,
    @JvmField val activity: FileSearchActivity,
    @JvmField val files: ArrayList<FileData>
) : (List<FileData>) -> Unit {
    override fun invoke(deleted: List<FileData>) {
        AppGlobals.dbDao.deleteAllFileRecords(deleted)
        AppGlobals.dbDao.deleteRecentFileRecords(deleted)
        // Subtracting a set removes every element equal to a deleted file, duplicates included.
        activity.allFiles = ArrayList(activity.allFiles - deleted.toSet())
        EventBus.getDefault().post(FilesChangedEvent())
        activity.selectMatching(files)
    }
}
