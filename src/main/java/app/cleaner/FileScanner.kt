/*
 * Walks a directory tree with one IO coroutine per directory, adding files the filter accepts to
 * the shared results list. submit raises pendingCount and scanDirectory lowers it in a finally
 * block, so when the count returns to zero every submitted directory is done and
 * ScanFinishedNotifier runs on the main thread. scope and filter should be set before submit: with
 * a null scope nothing is launched, and with a null filter nothing is collected.
 */
package app.cleaner

import files.FileData
import app.filebox.action.FileTableUpdater
import handler.misc.FileExtensions
import java.io.File
import java.io.FilenameFilter
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FileScanner(rootPath: String) {
    private val rootPath: String = rootPath.trimEnd('/')
    private var finished = true
    var listener: FileTableUpdater? = null
    private var pendingCount = 0
    var scope: CoroutineScope? = null
    var filter: FilenameFilter? = null
    private var lastUpdateTime = 0L


    /**
     * Child folders are submitted before their parent's decrement, so the count cannot reach zero
     * early: submitting the root gives 1, its two subfolders make 3, the root finishing gives 2,
     * and the subfolders finishing give 1 then 0, which ends the scan.
     */
    fun decrementPending() {
        synchronized(this) {
            pendingCount--
            if (pendingCount == 0) {
                finished = true
                scope?.launch(Dispatchers.Main) {
                    ScanFinishedNotifier(this@FileScanner).invoke()
                }
            }
        }
    }

    /**
     * Returns true only while a scan is running and, when a filter is set, the filter accepted the
     * file; with no filter set, no file is added.
     */
    fun collectFile(file: File): Boolean {
        val accepted = filter?.let {
            it.accept(file, file.name).also { v ->
                if (v) {
                    val ex = FileExtensions.categoryOf(file.path)
                    results.add(
                        FileData(
                            ex,
                            file.name,
                            file.path,
                            file.length(),
                            file.lastModified()
                        )
                    )
                }
            }
        } ?: !finished
        return accepted && !finished
    }

    fun submit(dir: File) {
        synchronized(this) {
            // A new scan starts from an empty result list.
            if (pendingCount == 0) results.clear()
            pendingCount++
            finished = false
        }
        scope?.launch(Dispatchers.IO) { scanDirectory(dir) }
    }

    /**
     * Lists [dir]: each folder is submitted (Android/data is left out), each file goes to
     * collectFile; then this directory counts as done.
     */
    private fun scanDirectory(dir: File) {
        try {
            dir.listFiles()?.forEach { child ->
                if (child.isDirectory) {
                    // An exact string match, so only that one folder, with everything under it, is
                    // skipped.
                    if (child.path != androidDataPath.value) submit(child)
                } else {
                    collectFile(child)
                }
            }
        } finally {
            decrementPending()
        }
    }

    companion object {
        val externalStorageRoot: Lazy<String> = lazy(StoragePathSupplier.externalStorageDir)
        val androidDataPath: Lazy<String> = lazy(StoragePathSupplier.androidDataDir)

        val IMAGE_EXTENSIONS = arrayOf(
            "jpg", "jpeg", "png", "raw", "bmp", "gif", "tif", "svg", "ico", "webp"
        )
        val VIDEO_EXTENSIONS = arrayOf(
            "mp4", "avi", "wmv", "flv", "rmvb", "rm", "mov", "3gp", "mpeg"
        )
        val AUDIO_EXTENSIONS = arrayOf(
            "mp3", "ogg", "wav", "wma", "ape", "flac", "aac", "midi", "m4a"
        )
        val DOCUMENT_EXTENSIONS = arrayOf(
            "txt", "pdf", "doc", "docx", "dotm", "dotx", "xls", "xlsx", "xlsm", "xltm"
        )
        val ARCHIVE_EXTENSIONS = arrayOf(
            "rar", "7z", "zip", "gz", "tar", "bz"
        )
        val APK_EXTENSION = "apk"
        /**
         * Held in the companion, so every scanner shares it; CopyOnWriteArrayList lets IO
         * coroutines add while others read.
         */
        val results: MutableList<FileData> = CopyOnWriteArrayList()
    }
}
