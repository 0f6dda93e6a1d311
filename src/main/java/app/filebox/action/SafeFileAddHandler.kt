/*
 * Acts as a callback whose index picks how it handles a value. Index 1 takes a Boolean and shows
 * the loading view when it is true. Every other index takes a file list, resets the selection,
 * reselects by those files, posts a change event, clears the selection and refreshes the bottom
 * bar.
 */
package app.filebox.action

import android.view.View
import com.bumptech.glide.AppGlobals
import conm.file.box.ui.SafeFileAddActivity
import events.FilesChangedEvent
import events.FilesRefreshEvent
import files.FileData
import yc.EventBus

class SafeFileAddHandler(
    val activity: SafeFileAddActivity,
    val index: Int
) : (Any?) -> Unit {
    fun handleFiles(files: ArrayList<FileData>) {
        when (index) {
            0 -> {
                activity.selectionSet.clear()
                SafeFileAddActivity.selectByFiles(activity, files)
                // Only index 0 deletes the stored file records. The other list path skips deletion
                // and also posts a refresh event.
                AppGlobals.dbDao.deleteAllFileRecords(files)
                AppGlobals.dbDao.deleteRecentFileRecords(files)
                EventBus.getDefault().post(FilesChangedEvent())
                SafeFileAddActivity.clearSelection(activity)
                activity.updateBottomBar()
            }

            else -> {
                activity.selectionSet.clear()
                SafeFileAddActivity.selectByFiles(activity, files)
                EventBus.getDefault().post(FilesChangedEvent())
                EventBus.getDefault().post(FilesRefreshEvent())
                SafeFileAddActivity.clearSelection(activity)
                activity.updateBottomBar()
            }
        }
    }

    override operator fun invoke(p1: Any?) {
        when (index) {
            0 -> handleFiles(p1 as ArrayList<FileData>)
            1 -> {
                val isEmpty = p1 as Boolean
                activity.binding.loadingView.visibility =
                    if (isEmpty) View.VISIBLE else View.GONE
            }

            else -> handleFiles(p1 as ArrayList<FileData>)
        }
    }
}
