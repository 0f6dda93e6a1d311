package app.filebox.action

import app.database.DatabaseHelper
import app.div.filemanager.FileDatabaseStore
import conm.file.box.ui.MainActivity
import files.FileData
import java.util.concurrent.CopyOnWriteArrayList

class FileTableUpdater(val activity: MainActivity) {

    /**
     * Deletes every row of table_all_file before inserting the given list. dataReady is set only
     * after data is reloaded and the UI refreshed.
     */
    fun updateFilePaths(filePathList: List<FileData>) {
        val databaseStore: FileDatabaseStore = com.bumptech.glide.c_2.g
        (databaseStore.helper as DatabaseHelper).writableDatabase.execSQL("delete from table_all_file")
        com.bumptech.glide.c_2.g.insertAllFiles(filePathList)
        activity.loadData()
        activity.refreshUi()
        activity.dataReady = true
    }
}
