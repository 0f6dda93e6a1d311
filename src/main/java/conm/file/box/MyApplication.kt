/*
 * Runs before any activity and fills the process-wide globals: three copies of the application
 * context and the database store that screens reach through AppGlobals.dbDao.
 */
package conm.file.box

import android.app.Application
import android.content.Context
import app.database.DatabaseHelper
import app.div.filemanager.FileDatabaseStore
import com.bumptech.glide.AppGlobals
import utils.ActivityUtils

class MyApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        context = applicationContext
        AppGlobals.emLibraryContext = applicationContext
        ActivityUtils.appContext = applicationContext
        // Assigned here so it is ready before MainActivity.onCreate writes to it; reading dbDao
        // earlier throws UninitializedPropertyAccessException.
        AppGlobals.dbDao = FileDatabaseStore(DatabaseHelper(applicationContext, "file_box.db", null, 1), 11)
    }

    companion object {
        lateinit var context: Context
    }
}
