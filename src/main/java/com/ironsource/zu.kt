/*
 * Receives an activity result and removes or selects the returned file on the screen that launched
 * it. It checks RESULT_OK, reads one FileData from the intent, wraps it in a one-element list and
 * passes that list to the screen method chosen by id, with target cast to the matching activity
 * class.
 */
package com.ironsource

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import conm.file.box.ui.BigFileActivity
import conm.file.box.ui.DuplicateFileActivity
import conm.file.box.ui.FileCategoryActivity
import conm.file.box.ui.FileDownloadActivity
import conm.file.box.ui.FileRecentActivity
import conm.file.box.ui.FileSearchActivity
import files.FileData

// Result of FilePropertiesActivity: a file deleted or uninstalled there comes back under
// "result_file_data" and its row is dropped from the calling screen (id names the screen).
class zu(@JvmField val target: Any, @JvmField val id: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        // A missing result intent or extra ends here; an extra of another class throws
        // ClassCastException at the cast.
        val fileData = result.data?.getSerializableExtra("result_file_data") as FileData? ?: return
        val files = arrayListOf(fileData)
        // Ids 6 to 10 each name one list screen and any other id is taken as FileSearchActivity,
        // so target must match its id or the cast fails.
        when (id) {
            6 -> (target as BigFileActivity).removeFiles(files)
            7 -> (target as DuplicateFileActivity).removeFiles(files)
            8 -> (target as FileCategoryActivity).removeFiles(files)
            9 -> (target as FileDownloadActivity).removeFiles(files)
            10 -> (target as FileRecentActivity).removeFiles(files)
            else -> (target as FileSearchActivity).selectMatching(files)
        }
    }
}
