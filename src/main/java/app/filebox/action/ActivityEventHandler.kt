/*
 * Routes list callbacks from several screens back to the activity that hosts them. In each
 * callback, the constructor's type picks which concrete activity the target is cast to, so a
 * target of another class throws ClassCastException. onFileSelected either opens the properties
 * screen, or, on the download browser, opens files, enters folders or updates the selection.
 * onItemsSelected copies checked flags into a screen's selection, and onDisplayChanged switches
 * between list and grid layouts. The same type value maps to different activities per callback:
 * type 0 means AppInstalledActivity for file and display events but DuplicateFileActivity for
 * batch selection.
 */
package app.filebox.action

import android.content.Intent
import app.category.CategoryContentItem
import app.category.DisplayChangeCallback
import app.category.FileActionReceiver
import app.category.FileCategoryItem
import app.category.ItemSelectionCallback
import app.category.ItemsSelectionCallback
import app.eventbus.SubscriberActivity
import conm.file.box.ui.AppInstalledActivity
import conm.file.box.ui.DuplicateFileActivity
import conm.file.box.ui.FileCategoryActivity
import conm.file.box.ui.FileDownloadActivity
import conm.file.box.ui.FilePropertiesActivity
import conm.file.box.ui.FileRecentActivity
import conm.file.box.ui.SimilarImagesActivity
import files.FileData
import dialog.SelectionCallback
import java.io.File
import java.util.ArrayList
import java.util.Collections

class ActivityEventHandler(val target: SubscriberActivity, val type: Int) : FileActionReceiver, ItemSelectionCallback, SelectionCallback, ItemsSelectionCallback, DisplayChangeCallback {
    /** SafeFileAdd rows: any id but 0 means SafeFileAddActivity. */
    constructor(target: SubscriberActivity) : this(target, 1)


    override fun onFileSelected(fileData: FileData) {
        when (type) {
            0 -> {
                // Entries whose path no longer exists on disk are ignored without any message.
                if (File(fileData.path).exists()) {
                    val activity = target as AppInstalledActivity
                    val intent = Intent(activity, FilePropertiesActivity::class.java)
                    intent.putExtra("file_data", fileData)
                    activity.activityLauncher.launch(intent)
                }
            }
            else -> {
                val activity = target as FileDownloadActivity
                // When browsing is true a tap opens the item, otherwise it toggles
                // selection. A null value throws.
                if (activity.browsing.value!!) {
                    val file = File(fileData.path)
                    if (file.exists()) {
                        // Regular files go to FileDownloadActivity.openFile. Directories become
                        // the current path, leave select mode and are loaded in place. A missing
                        // path does nothing.
                        if (file.isFile) {
                            FileDownloadActivity.openFile(activity, fileData)
                        } else {
                            activity.currentPath = fileData.path
                            activity.setSelectMode(false)
                            activity.loadDirectory(file)
                        }
                    }
                } else {
                    // Only true counts as checked, so a select value of null is handled like false
                    // and removes the entry.
                    val selected = fileData.select == true
                    val selectionSet = activity.selectedFiles
                    if (selected) {
                        selectionSet.add(fileData)
                    } else {
                        selectionSet.remove(fileData)
                    }
                    // The bottom bar is refreshed after the set changes, so it reflects the new
                    // selection.
                    activity.updateBottomBar()
                    val all = activity.isAllSelected()
                    val selectMode = activity.selectMode
                    // Select mode tracks whether everything is selected. An emptied selection also
                    // resets the check state and sets browsing, so the next tap opens
                    // again.
                    if (all) {
                        selectMode.value = true
                    } else {
                        selectMode.value = false
                        // Example: with three items checked, unchecking one leaves size 2.
                        // selectMode turns false, but browsing stays false, so taps keep toggling
                        // selection.
                        if (selectionSet.size == 0) {
                            activity.setAllChecked(null)
                            activity.browsing.value = true
                        }
                    }
                }
            }
        }
    }

    override fun onItemsSelected(datas: ArrayList<FileData>) {
        when (type) {
            0 -> {
                val activity = target as DuplicateFileActivity
                for (item in datas) {
                    if (item.select == true) {
                        activity.selection.add(item)
                    } else {
                        activity.selection.remove(item)
                    }
                }
                // The selection bar is refreshed once, after the whole batch has been applied,
                // rather than once per item.
                activity.updateSelectionBar()
            }
            else -> {
                val activity = target as SimilarImagesActivity
                for (item in datas) {
                    if (item.select == true) {
                        activity.selection.add(item)
                    } else {
                        activity.selection.remove(item)
                    }
                }
                activity.updateSelectionBar()
            }
        }
    }

    /**
     * Any display value other than "list" gives a grid with 3 columns. For example, "list" sets
     * the span to 1 and "grid" sets it to 3. viewMode is assigned first, so the span check reads
     * the new value.
     */
    override fun onDisplayChanged(display: String) {
        val spanCount = 3
        when (type) {
            0 -> {
                val activity = target as AppInstalledActivity
                activity.viewMode = display
                val manager = activity.layoutManager
                // Without a layout manager, only viewMode changes and the rows are not updated.
                if (manager != null) {
                    manager.scrollToPosition(0)
                    manager.setSpanCount(if (activity.viewMode == "list") 1 else spanCount)
                    val adapter = activity.adapter
                    // Every category row has its displayType overwritten with the new mode before
                    // notifyDataSetChanged. Because the span and the row style both change, all
                    // rows are rebound.
                    val list = Collections.unmodifiableList(adapter.items)
                    for (item in list) {
                        if (item is FileCategoryItem) {
                            val fileData = item.fileData
                            val mode = activity.viewMode
                            fileData.displayType = mode
                        }
                    }
                    adapter.notifyDataSetChanged()
                }
            }
            1 -> {
                val activity = target as FileCategoryActivity
                // The category screen leaves selection mode before switching. The rest matches
                // type 0, but it updates CategoryContentItem rows.
                activity.setSelectionMode(false)
                activity.viewMode = display
                val manager = activity.layoutManager
                if (manager != null) {
                    manager.scrollToPosition(0)
                    manager.setSpanCount(if (activity.viewMode == "list") 1 else spanCount)
                    val adapter = activity.adapter
                    val list = Collections.unmodifiableList(adapter.items)
                    for (item in list) {
                        if (item is CategoryContentItem) {
                            val fileInfo = item.fileInfo
                            val mode = activity.viewMode
                            fileInfo.displayType = mode
                        }
                    }
                    adapter.notifyDataSetChanged()
                }
            }
            else -> {
                val activity = target as FileRecentActivity
                // Recent files clear select-all, then rebuild their items through updateItems
                // instead of patching the adapter here.
                activity.toggleSelectAll(false)
                activity.viewMode = display
                FileRecentActivity.updateItems(activity)
            }
        }
    }
}
