/*
 * Opens the category, search and duplicate screens. The category name travels in the intent under
 * "file_category". The duplicate title and groups are instead written to DuplicateFileActivity's
 * shared fields, so a second call before that screen reads them replaces the first call's data.
 */
package app.dispatch

import android.app.Activity
import android.content.Intent
import conm.file.box.ui.DuplicateFileActivity
import conm.file.box.ui.FileCategoryActivity
import conm.file.box.ui.FileSearchActivity
import files.FileData

/** Opens the category list, the search screen and the duplicate-group screen. */
object SearchNavigator {

    @JvmStatic
    fun startFileCategory(activity: Activity, category: String) {
        activity.startActivity(Intent(activity, FileCategoryActivity::class.java).putExtra("file_category", category))
    }

    @JvmStatic
    fun openSearch(activity: Activity) {
        activity.startActivity(Intent(activity, FileSearchActivity::class.java))
    }

    /** The groups are handed over through DuplicateFileActivity's companion, not the intent. */
    @JvmStatic
    fun startDuplicateFile(activity: Activity, title: String, groups: ArrayList<ArrayList<FileData>>) {
        // Both fields are set before startActivity, so they are already in place when the new
        // screen is created.
        DuplicateFileActivity.category = title
        DuplicateFileActivity.groups = groups
        activity.startActivity(Intent(activity, DuplicateFileActivity::class.java))
    }
}
