/*
 * Reverses the import with up to five concurrent coroutines. For each item, the same-named saved
 * copy in the safe directory is copied back into the folder taken from its box record, and the
 * saved copy is deleted once that succeeds. Entries built from the copies carry their new paths.
 * Afterwards, the restored items lose their box record, the entries are inserted as file records,
 * and the callback runs on the main thread.
 */
package app.cleaner

import com.bumptech.glide.AppGlobals
import files.FileData
import files.StoragePaths
import fileutil.FileCopyUtils
import handler.misc.FileExtensions
import java.io.File
import java.util.Collections
import java.util.concurrent.Semaphore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FileRestoreJob(
    private val items: ArrayList<FileData>,
    private val callback: (ArrayList<FileData>) -> Unit
) {
    suspend fun run() {
        val semaphore = Semaphore(5)
        val newEntries: MutableList<FileData> = Collections.synchronizedList(ArrayList<FileData>())
        coroutineScope {
            items.map { item ->
                launch {
                    try {
                        semaphore.acquire()
                        val source = File(StoragePaths.safeDir, item.name)
                        // A missing saved copy skips the item; the finally block still releases
                        // the permit.
                        if (!source.exists()) return@launch

                        // Directory the file originally lived in
                        val target = AppGlobals.dbDao.findBoxFile(item.size, item.name)?.let {
                            // Example: a stored path /storage/a/b.jpg gives /storage/a. A path
                            // with no slash makes substring throw, and the catch skips the item.
                            it.path.substring(0, it.path.lastIndexOf("/"))
                        }.orEmpty()

                        // Empty when no record is found, or when the only slash is the leading
                        // one, as in /b.jpg.
                        if (target.isEmpty()) return@launch

                        FileCopyUtils.copyFile(source, target)?.let { copied ->
                            newEntries.add(
                                FileData(
                                    FileExtensions.getFileType(copied.path),
                                    copied.name,
                                    copied.path,
                                    copied.length(),
                                    copied.lastModified()
                                )
                            )
                        } ?: return@launch

                        // The saved copy goes only once the file is back; items skipped by the
                        // returns keep it.
                        source.delete()
                    } catch (e: Exception) {
                    } finally {
                        semaphore.release()
                    }
                }
            }
        }

        // Items whose saved copy is gone were restored; the others keep their box record.
        val restored = items.filter { !File(StoragePaths.safeDir, it.name).exists() }
        AppGlobals.dbDao.deleteBoxFileRecords(restored)
        if (newEntries.isNotEmpty()) {
            // Each entry holds the copy's new location, whereas import entries keep the original
            // path.
            AppGlobals.dbDao.insertAllFiles(newEntries)
        }

        withContext(Dispatchers.Main) {
            // The callback gets the restored items on the main thread.
            callback(ArrayList(restored))
        }
    }
}
