/*
 * Runs a case-insensitive file-name search over the activity's cached file list and hands the
 * matches to a callback on the main thread.
 */
package app.filebox.action

import com.bumptech.glide.AppGlobals
import conm.file.box.ui.FileSearchActivity
import files.FileData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FileSearchCoroutine(
    private val activity: FileSearchActivity,
    private val query: String,
    private val callback: (ArrayList<FileData>) -> Unit
) {

    suspend fun search() {
        // The cache loads from the database only while it is empty, so if the database returns no
        // files it is queried again on each search.
        if (activity.allFiles.isEmpty()) {
            activity.allFiles = AppGlobals.dbDao.getAllFiles(null)
        }
        val data = ArrayList<FileData>()
        for (f in activity.allFiles) {
            // An empty query matches every file, because every string contains the empty string.
            if (f.name.contains(query, ignoreCase = true)) {
                data.add(f)
            }
        }
        withContext(Dispatchers.Main) {
            // The callback receives a new list copied from the matches.
            callback.invoke(ArrayList<FileData>(data))
        }
    }
}
