/*
 * Handles taps on file rows and display-type changes for several activities, with mode choosing
 * the activity that host is cast to. Mode 0 serves BigFileActivity, mode 1 FileCategoryActivity
 * and any other mode FileRecentActivity. In each, a tap either opens the file or updates that
 * activity's selection, then its bars and all-selected state. Only mode 0 handles a display-type
 * change, which it applies to a FileDownloadActivity host.
 */
package app.filebox.action

import app.category.CategoryCallback
import app.category.DisplayTypeListener
import app.category.FileCategoryItem
import conm.file.box.ui.BigFileActivity
import conm.file.box.ui.FileCategoryActivity
import conm.file.box.ui.FileDownloadActivity
import conm.file.box.ui.FileRecentActivity
import app.eventbus.SubscriberActivity
import files.FileData
import java.util.Collections

class FileActionHandler(val host: SubscriberActivity, val mode: Int) : CategoryCallback,
    DisplayTypeListener {
    /** SafeFileAdd: any mode but 0 (applyDisplayType then does nothing). */
    constructor(host: SubscriberActivity) : this(host, 1)


    /**
     * A host that is not the activity expected for the mode throws ClassCastException at the cast.
     */
    override fun handleFileData(fileData: FileData) {
        when(mode) {
            0 -> {
                val state = fileData.select

                val activity = host as BigFileActivity

                // A null select flag opens the file's properties; true adds the file to the
                // selection and false removes it.
                if (state == null) {
                    BigFileActivity.openFileProperties(activity, fileData)
                } else {
                    if (state) {
                        activity.selectedFiles.add(fileData)
                    } else {
                        activity.selectedFiles.remove(fileData)
                    }
                    BigFileActivity.updateDeleteButton(activity)

                    // When the last file is deselected, the selection-changed hook runs with null.
                    if (activity.selectedFiles.itemCount == 0) {

                        BigFileActivity.onSelectionChanged(activity, null)
                    }
                }
            }
            1 -> {
                val activity = host as FileCategoryActivity
                // browsing must already hold a value because of the !! operator; while it is true,
                // a tap opens the file and the selection is left as it was.
                val browsing = activity.browsing.value!!

                if (browsing) {
                    FileCategoryActivity.openFile(activity, fileData)
                    return
                }

                // Unlike mode 0, a null select flag counts as unselected here.
                val selected = fileData.select == true

                if (selected) {
                    activity.selectedFiles.add(fileData)
                } else {
                    activity.selectedFiles.remove(fileData)
                }

                activity.updateBottomBar()

                val allSelected = activity.isAllSelected()

                // selectionMode follows isAllSelected, so it turns false as soon as any one file
                // is deselected.
                if (allSelected) {
                    activity.selectionMode.value = true
                } else {
                    activity.selectionMode.value = false

                    // An empty selection resets select-all and sets browsing back to true, so the
                    // next tap opens a file again.
                    if (activity.selectedFiles.itemCount == 0) {
                        activity.setAllSelected(null)
                        activity.browsing.value = true
                    }
                }
            }
            else-> {
                val activity = host as FileRecentActivity
                // Same rule as mode 1.
                val browsing = activity.browsing.value!!

                if (browsing) {
                    FileRecentActivity.openFile(activity, fileData)
                    return
                }

                val selected = fileData.select == true

                if (selected) {
                    activity.selectedFiles.add(fileData)
                } else {
                    activity.selectedFiles.remove(fileData)
                }

                activity.updateDeleteVisibility()

                val allSelected = activity.allFilesSelected()

                // selectAllState tracks the same all-selected check for the recent list.
                if (allSelected) {
                    activity.selectAllState.value = true
                } else {
                    activity.selectAllState.value = false

                    if (activity.selectedFiles.itemCount == 0) {
                        activity.selectAll(null)
                        activity.browsing.value = true
                    }
                }
            }
        }
    }

    override fun applyDisplayType(choice: String) {
        when(mode) {
            0 -> {
                val activity = host as FileDownloadActivity

                activity.setSelectMode(false)
                activity.sortOrder = choice

                // With no layoutManager nothing below runs, so neither the span count nor the
                // items change. The choice "list" gives one column; any other string gives three.
                activity.layoutManager?.apply {
                    scrollToPosition(0)
                    setSpanCount(if (activity.sortOrder == "list") {
                        1
                    } else {
                        3
                    })

                    activity.adapter.apply {
                        // Each FileCategoryItem gets the new displayType and other item kinds are
                        // skipped; notifyDataSetChanged then rebinds every row.
                        Collections.unmodifiableList(items).forEach  { item ->
                            if (item is FileCategoryItem) {
                                item.fileData.displayType = activity.sortOrder
                            }
                        }
                        notifyDataSetChanged()
                    }
                }
            }
        }
    }
}
