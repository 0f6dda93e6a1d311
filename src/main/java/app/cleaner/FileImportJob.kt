/*
 * Moves files into the safe directory. Each item is copied on its own coroutine, capped at five at
 * once by the semaphore, and its source is then deleted. The copy's name, size and date are paired
 * with the original path in a synchronized list. Once coroutineScope has waited for every copy,
 * the items whose source is gone lose their file and recent records. The collected entries go into
 * table_box in one transaction, and the callback runs on the main thread.
 */
package app.cleaner

import android.content.ContentValues
import app.database.DatabaseHelper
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

class FileImportJob(
    private val items: ArrayList<FileData>,
    private val skipCopy: Boolean,
    private val callback: (ArrayList<FileData>) -> Unit
) {
    suspend fun run() {
        // Acquire blocks the worker thread until one of the five permits is free.
        val semaphore = Semaphore(5)
        // Coroutines add to this list concurrently, so it is synchronized; its order follows which
        // copies finished first.
        val newEntries: MutableList<FileData> = Collections.synchronizedList(ArrayList<FileData>())

        coroutineScope {
            items.map { item ->
                launch {
                    try {
                        semaphore.acquire()

                        val sourceFile = File(item.path)

                        // With skipCopy set, no copy and no entry are made, but the source is
                        // still deleted below. A failed copy keeps the source.
                        if (!skipCopy) {
                            FileCopyUtils.copyFile(sourceFile, StoragePaths.safeDir)?.let { copied ->
                                // The entry remembers the original location so it can be restored later
                                newEntries.add(
                                    FileData(
                                        FileExtensions.getFileType(copied.path),
                                        copied.name,
                                        sourceFile.path,
                                        copied.length(),
                                        copied.lastModified()
                                    )
                                )
                            } ?: return@launch
                        }

                        sourceFile.delete()
                    } catch (e: Exception) {
                    } finally {
                        // Runs on every path, including the early return and a caught exception,
                        // so the permit always goes back.
                        semaphore.release()
                    }
                }
            }
        }

        // Records are removed only for the items whose file was moved.
        val moved = items.filter { !File(it.path).exists() }
        // Example: of three items, if two source paths no longer exist, just those two reach both
        // deletes and the callback.
        AppGlobals.dbDao.deleteAllFileRecords(moved)
        AppGlobals.dbDao.deleteRecentFileRecords(moved)

        if (newEntries.isNotEmpty()) {
            val db = (AppGlobals.dbDao.holder as DatabaseHelper).writableDatabase
            try {
                db.beginTransaction()
                // Rows are inserted in reverse of the order the copies finished.
                for (file in newEntries.asReversed()) {
                    val values = ContentValues().apply {
                        put("file_type", file.type)
                        put("file_name", file.name)
                        put("file_size", file.size)
                        put("file_data", file.date)
                        put("file_path", file.path)
                    }
                    db.insert("table_box", null, values)
                }
                // Reached only if no insert threw; endTransaction then commits, otherwise it rolls
                // back every row of this batch.
                db.setTransactionSuccessful()
            } catch (e: Exception) {

            } finally {
                db.endTransaction()
            }
        }


        withContext(Dispatchers.Main) {
            // The callback runs on the main thread and gets the moved items, not the new entries.
            callback(ArrayList(moved))
        }
    }
}
