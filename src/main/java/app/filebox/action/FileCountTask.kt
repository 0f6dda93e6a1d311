/*
 * Counts the files under StoragePaths.externalDir and shows the total in InternalStorageActivity's
 * header as "N Files". Counting runs in the caller's context; only the text update switches to
 * Dispatchers.Main.
 */
package app.filebox.action

import android.widget.TextView
import conm.file.box.ui.InternalStorageActivity
import app.cleaner.MediaUtils
import files.StoragePaths
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FileCountTask(private val activity: InternalStorageActivity) {

    suspend fun run() {

        val rootFolder = File(StoragePaths.externalDir)

        // Top-level files add 1 and subfolders add the first component of getFolderStats. A
        // missing root, a non-directory or a null listing gives 0. Two files plus a folder
        // reporting 5 give 7.
        val count =
            if (!rootFolder.exists() || !rootFolder.isDirectory) {
                0
            } else {

                rootFolder.listFiles()?.sumOf { file ->

                    when {

                        file.isFile -> 1

                        file.isDirectory -> MediaUtils.getFolderStats(
                            file
                        ).component1()

                        else -> 0
                    }

                } ?: 0
            }

        // Update UI on Main thread
        withContext(Dispatchers.Main) {

            val binding =
                activity.binding

            (binding.header.fileCountView as TextView).text =

                String.format(
                    "%d Files",
                    count
                )
        }
    }
}
