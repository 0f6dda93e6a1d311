/*
 * Deletes a batch of files and folders in parallel child coroutines, then reports on the main
 * thread which entries are really gone. process() must be called from a coroutine and suspends
 * until every deletion has finished, so the callback only runs after the disk work. An entry whose
 * path is already missing is skipped, and since it is absent it is still reported as removed.
 */
package app.cleaner

import android.os.Build
import files.FileData
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RemoveFilesJob(
    private val data: List<FileData>,
    private val callback: (List<FileData>) -> Unit
) {
    suspend fun process() {
        coroutineScope {
            // Each entry is deleted in its own child coroutine. coroutineScope waits for all of
            // them before the callback runs.
            data.forEach { fileData ->
                launch {
                    val target = File(fileData.path)
                    if (target.exists()) {
                        // On API 30 and above, deletion uses deleteRecursively. Below that,
                        // children go through MediaUtils first.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            target.deleteRecursively()
                        } else {
                            if (target.isDirectory) {
                                target.listFiles()?.forEach { fileComponent ->
                                    MediaUtils.deleteRecursively(fileComponent)
                                }
                            }
                            // delete() on a folder only succeeds once the folder is empty, so its
                            // children are removed first.
                            target.delete()
                        }
                    }
                }
            }
        }
        withContext(Dispatchers.Main) {
            // The callback gets the entries whose file is gone; one that could not be deleted stays.
            callback(ArrayList<FileData>(data.filter { !File(it.path).exists() }))
        }
    }
}
