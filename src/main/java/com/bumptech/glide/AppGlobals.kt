package com.bumptech.glide

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.div.filemanager.FileDatabaseStore

/** App-wide statics: the database store and the uninstall request. */
object AppGlobals {
    /** The app's database store, set up by MyApplication. */
    @JvmStatic
    lateinit var dbDao: FileDatabaseStore

    /** Asks the system to uninstall the app [packageName]. */
    @JvmStatic
    fun uninstallApp(activity: Activity, packageName: String) {
        activity.startActivity(Intent(Intent.ACTION_DELETE, Uri.parse("package:$packageName")))
    }
}
