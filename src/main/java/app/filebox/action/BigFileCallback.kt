/*
 * Acts as a one-argument callback for BigFileActivity, with the behaviour chosen by kind. Kind 0
 * takes the deleted files and clears the selection. It drops those files from the activity's list
 * and display, and refreshes the selection and delete-button state. It then deletes their full and
 * recent database records and posts a FilesChangedEvent. Any other kind reads the argument as a
 * Boolean and shows or hides a view.
 */
package app.filebox.action

import android.view.View
import com.bumptech.glide.AppGlobals
import conm.file.box.ui.BigFileActivity
import events.FilesChangedEvent
import files.FileData
import yc.EventBus

class BigFileCallback(
    private val activity: BigFileActivity,
    private val kind: Int
) : Function1<Any?, Unit> {


    override fun invoke(p1: Any?) {
        when(kind) {
            0 -> {
                val deletedList = p1 as ArrayList<FileData>

                activity.selectedFiles.clear()
                activity.allFiles.removeAll(deletedList.toSet())
                activity.removeFiles(deletedList)
                BigFileActivity.onSelectionChanged(activity, null)
                BigFileActivity.updateDeleteButton(activity)

                AppGlobals.dbDao.deleteAllFileRecords(deletedList)
                AppGlobals.dbDao.deleteRecentFileRecords(deletedList)

                EventBus.getDefault().post(FilesChangedEvent())
            }
            else -> updateVisibility(p1 as Boolean?)
        }
    }


    private fun updateVisibility(state: Boolean?) {


        when(kind) {
            // Kind 1 drives loadingView and every other non-zero kind drives emptyView; a null
            // argument throws at the !! operator.
            1 -> activity.binding.loadingView.visibility = if (state!!) {
                View.VISIBLE
            } else {
                View.GONE
            }
            else -> activity.binding.emptyView.visibility = if (state!!) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }
}
