package conm.file.box

import android.app.Application
import android.content.Context
import app.database.DatabaseHelper
import app.div.filemanager.FileDatabaseStore
import com.bumptech.glide.AppGlobals
import com.bumptech.glide.d_2
import utils.ActivityUtils

class MyApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        context = applicationContext
        d_2.h = applicationContext
        ActivityUtils.appContext = applicationContext
        AppGlobals.dbDao = FileDatabaseStore(DatabaseHelper(applicationContext, "file_box.db", null, 1), 11)
    }

    companion object {
        lateinit var context: Context
    }
}
