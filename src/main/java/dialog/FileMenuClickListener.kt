/*
 * Runs the actions of a per-file popup menu. The popup's event carries the chosen file, the host
 * activity as target, and a type that says which activity that is; the tapped index picks the
 * action. Index 0 puts the host screen into selection with this file marked, index 1 opens the
 * file or its properties, and any other index starts a delete or an uninstall. Each branch
 * dismisses the popup window afterwards, whether or not an event was set.
 */
package dialog

import com.bumptech.glide.AppGlobals
import action.FileMenuEvent
import app.filebox.action.MiscUtils
import android.content.Intent
import android.view.View
import android.widget.PopupWindow
import conm.file.box.ui.AppInstalledActivity
import conm.file.box.ui.BigFileActivity
import conm.file.box.ui.FileCategoryActivity
import conm.file.box.ui.FileDownloadActivity
import conm.file.box.ui.FilePropertiesActivity
import conm.file.box.ui.FileRecentActivity
import conm.file.box.ui.FileSearchActivity
import popup.FileMenuPopup

class FileMenuClickListener(private val popup: FileMenuPopup, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            0 -> {
                val event = popup.event
                if (event != null) {
                    val type: Int = event.type
                    val file = event.file
                    val target = event.target
                    // Only types 1 to 4 have a selection branch; for any other type, index 0 just
                    // dismisses the popup.
                    when (type) {
                        1 -> {
                            val bigFileActivity = target as BigFileActivity
                            // Called with false before the file is marked. The adapter is then
                            // refreshed and the file appended to selectedFiles, so
                            // updateDeleteButton sees the new selection.
                            BigFileActivity.onSelectionChanged(bigFileActivity, false)
                            // The select flag is set on the event's own file object before the
                            // adapter is notified, so the refresh sees it.
                            file.select = true
                            bigFileActivity.adapter.notifyDataSetChanged()
                            bigFileActivity.selectedFiles.add(file)
                            BigFileActivity.updateDeleteButton(bigFileActivity)
                        }
                        2 -> {
                            val fileCategoryActivity = target as FileCategoryActivity
                            // browsing and selectionMode are set to false, and that same false
                            // value is passed to setAllSelected, before this file is marked and
                            // added.
                            fileCategoryActivity.browsing.value = false
                            fileCategoryActivity.selectionMode.value = false
                            fileCategoryActivity.setAllSelected(fileCategoryActivity.selectionMode.value)
                            file.select = true
                            fileCategoryActivity.adapter.notifyDataSetChanged()
                            fileCategoryActivity.selectedFiles.add(file)
                            fileCategoryActivity.updateBottomBar()
                        }
                        3 -> {
                            val fileDownloadActivity = target as FileDownloadActivity
                            // Same sequence as the category screen, using this screen's own
                            // selectMode and setAllChecked.
                            fileDownloadActivity.browsing.value = false
                            fileDownloadActivity.selectMode.value = false
                            fileDownloadActivity.setAllChecked(fileDownloadActivity.selectMode.value)
                            file.select = true
                            fileDownloadActivity.adapter.notifyDataSetChanged()
                            fileDownloadActivity.selectedFiles.add(file)
                            fileDownloadActivity.updateBottomBar()
                        }
                        4 -> {
                            val fileRecentActivity = target as FileRecentActivity
                            // Same sequence again with selectAllState and selectAll;
                            // updateDeleteVisibility refreshes the delete control after the add.
                            fileRecentActivity.browsing.value = false
                            fileRecentActivity.selectAllState.value = false
                            fileRecentActivity.selectAll(fileRecentActivity.selectAllState.value)
                            file.select = true
                            fileRecentActivity.adapter.notifyDataSetChanged()
                            fileRecentActivity.selectedFiles.add(file)
                            fileRecentActivity.updateDeleteVisibility()
                        }
                    }
                }
                val popupWindow = popup.popupWindow
                // popupWindow is nullable, so the menu is closed only when one exists.
                if (popupWindow != null) {
                    popupWindow.dismiss()
                }
            }
            1 -> {
                val event2 = popup.event
                if (event2 != null) {
                    val type2: Int = event2.type
                    val fileData2 = event2.file
                    val target2 = event2.target
                    // Type 0 launches FilePropertiesActivity directly with the file under
                    // file_data. The other types go through each screen's own helper, and any type
                    // above 4 is cast to FileSearchActivity.
                    when (type2) {
                        0 -> {
                            val appInstalledActivity = target2 as AppInstalledActivity
                            appInstalledActivity.activityLauncher.launch(Intent(appInstalledActivity, FilePropertiesActivity::class.java).putExtra("file_data", fileData2))
                        }
                        1 -> {
                            BigFileActivity.openFileProperties(target2 as BigFileActivity, fileData2)
                        }
                        2 -> {
                            val fileCategoryActivity2 = target2 as FileCategoryActivity
                            FileCategoryActivity.openFile(fileCategoryActivity2, fileData2)
                        }
                        3 -> {
                            FileDownloadActivity.openFile(target2 as FileDownloadActivity, fileData2)
                        }
                        4 -> {
                            FileRecentActivity.openFile(target2 as FileRecentActivity, fileData2)
                        }
                        else -> {
                            FileSearchActivity.openFile(target2 as FileSearchActivity, fileData2)
                        }
                    }
                }
                // Closed even when no event was set.
                val popupWindow2 = popup.popupWindow
                if (popupWindow2 != null) {
                    popupWindow2.dismiss()
                }
            }
            else -> {
                val event3 = popup.event
                if (event3 != null) {
                    val type3: Int = event3.type
                    val fileData3 = event3.file
                    val target3 = event3.target
                    // Type 0 uninstalls by package name and does nothing when the file has none.
                    // Types 1 to 4 hand the file to the screen's own delete path.
                    when (type3) {
                        0 -> {
                            val id = fileData3.packageName
                            if (id != null) {
                                AppGlobals.uninstallApp(target3 as AppInstalledActivity, id)
                            }
                        }
                        1 -> {
                            (target3 as BigFileActivity).showDeleteDialog(fileData3)
                        }
                        2 -> {
                            val fileCategoryActivity3 = target3 as FileCategoryActivity
                            fileCategoryActivity3.performOperation(fileData3)
                        }
                        3 -> {
                            (target3 as FileDownloadActivity).showPopup(fileData3)
                        }
                        4 -> {
                            (target3 as FileRecentActivity).deleteFile(fileData3)
                        }
                        else -> {
                            // Search results build their delete dialog here. A one-item list gives
                            // a summary of 1 file with that file's size. The screen's
                            // selectionCallback is attached so that a confirm reaches
                            // DeleteConfirmClickListener, which casts it to ActivityEventHandler.
                            val fileSearchActivity = target3 as FileSearchActivity
                            val deleteDialog = MiscUtils.showDeleteDialog(fileSearchActivity)
                            deleteDialog.showFileSummary(arrayListOf(fileData3))
                            deleteDialog.callback = fileSearchActivity.selectionCallback
                        }
                    }
                }
                // Closed on this path too, after the delete or uninstall has been started.
                val popupWindow3 = popup.popupWindow
                if (popupWindow3 != null) {
                    popupWindow3.dismiss()
                }
            }
        }
    }
}
