/*
 * Confirms or cancels a DeleteConfirmDialog. Index 0 passes the dialog's file list to the screen
 * that opened it. That screen is found through the callback cast to ActivityEventHandler, whose
 * type picks both the activity and the method to call. Any other index only dismisses, and the
 * dialog is closed on every path.
 */
package dialog

import app.filebox.action.ActivityEventHandler
import android.view.View
import conm.file.box.ui.BigFileActivity
import conm.file.box.ui.DuplicateFileActivity
import conm.file.box.ui.FileCategoryActivity
import conm.file.box.ui.FileDownloadActivity
import conm.file.box.ui.FileRecentActivity
import conm.file.box.ui.FileSearchActivity
import conm.file.box.ui.SimilarImagesActivity

class DeleteConfirmClickListener(private val dialog: DeleteConfirmDialog, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            0 -> {
                val selectionCallback = dialog.callback
                if (selectionCallback != null) {
                    // files is lateinit, so showFileSummary must have run before this click, or
                    // reading it throws.
                    val arrayList = dialog.files
                    // The callback must be an ActivityEventHandler; any other SelectionCallback
                    // makes this cast throw.
                    val activityEventHandler = selectionCallback as ActivityEventHandler
                    val type: Int = activityEventHandler.type
                    val target: Any = activityEventHandler.target
                    // type tells which screen opened the dialog
                    when (type) {
                        // Types 0 to 5 map to fixed screens, and every other type is treated as
                        // SimilarImagesActivity, so target must match type or the cast fails.
                        0 -> {
                            (target as BigFileActivity).scanFiles(arrayList)
                        }
                        1 -> {
                            (target as DuplicateFileActivity).processFiles(arrayList)
                        }
                        2 -> {
                            (target as FileCategoryActivity).deleteFiles(arrayList)
                        }
                        3 -> {
                            (target as FileDownloadActivity).deleteFiles(arrayList)
                        }
                        4 -> {
                            (target as FileRecentActivity).deleteFiles(arrayList)
                        }
                        5 -> {
                            (target as FileSearchActivity).deleteFiles(arrayList)
                        }
                        else -> {
                            (target as SimilarImagesActivity).processFiles(arrayList)
                        }
                    }
                }
                // Dismissed whether or not a callback was set.
                dialog.dismiss()
            }
            else -> dialog.dismiss()
        }
    }
}
