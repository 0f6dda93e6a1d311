/*
 * Replaces the contents of table_all_file with the given list, then reloads and redraws the main
 * activity.
 */
package app.filebox.action

import com.bumptech.glide.AppGlobals
import app.database.DatabaseHelper
import app.div.filemanager.FileDatabaseStore
import conm.file.box.ui.MainActivity
import files.FileData
import java.util.concurrent.CopyOnWriteArrayList

class FileTableUpdater(val activity: MainActivity) {

    fun updateFilePaths(filePathList: List<FileData>) {
        val databaseStore: FileDatabaseStore = AppGlobals.dbDao
        (databaseStore.helper as DatabaseHelper).writableDatabase.execSQL("delete from table_all_file")
        AppGlobals.dbDao.insertAllFiles(filePathList)
        activity.loadData()
        activity.refreshUi()
        // This is set last, so it becomes true only after loadData and refreshUi have run.
        activity.dataReady = true
    }
}
