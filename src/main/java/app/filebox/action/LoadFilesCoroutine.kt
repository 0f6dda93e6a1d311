/*
 * Reads recent files from the database, then switches to the main dispatcher to hand them to the
 * callback.
 */
package app.filebox.action

import com.bumptech.glide.AppGlobals
import files.FileData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadFilesCoroutine(
    private val callback: (List<FileData>) -> Unit
) {
    suspend fun load() {
        val files = AppGlobals.dbDao.getRecentFiles()

        withContext(Dispatchers.Main) {
            FilesDeliveryCoroutine(files, callback).deliver()
        }
    }
}
