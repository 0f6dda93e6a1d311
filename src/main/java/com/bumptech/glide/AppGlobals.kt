/*
 * Holds process-wide state that MyApplication fills at start-up and that screens read later: the
 * database store behind dbDao and the EMLibrary context. openFile turns a FileData path into a
 * content URI through FileProvider, picks a MIME type from the extension and hands both to
 * whichever app handles ACTION_VIEW. uninstallApp asks the system to remove a package. dbDao must
 * be assigned before openFile runs, since it writes to it.
 */
package com.bumptech.glide

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import app.div.filemanager.FileDatabaseStore
import files.FileData
import java.io.File

/** App-wide statics: the database store, EMLibrary's context, and the open and uninstall requests. */
object AppGlobals {
    /** The app's database store, set up by MyApplication. */
    @JvmStatic
    lateinit var dbDao: FileDatabaseStore

    /** The application context EMLibrary works with, set by MyApplication. */
    @JvmField
    var emLibraryContext: Context? = null

    /**
     * Opens [data] with another app (ACTION_VIEW with the MIME type of its extension; nothing
     * happens when no app takes it) and records it in the recent files.
     */
    @JvmStatic
    fun openFile(activity: Activity, data: FileData) {
        val file = File(data.path)
        // getUriForFile throws IllegalArgumentException for a path outside the paths configured
        // for this provider authority, so such a file never reaches the recent list.
        val uri = FileProvider.getUriForFile(activity, "com.file.manager.toolbox.spfiles.provider", file)
        // The extension is lowercased first, so PHOTO.JPG looks up jpg; an extension the platform
        // does not know falls back to the wildcard type.
        val mimeType = MimeTypeMap.getSingleton()
            .getMimeTypeFromExtension(file.extension.lowercase()) ?: "*/*"
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(uri, mimeType)
        // Without this flag the receiving app could not read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // The file is recorded before the launch, so it lands in the recent files even when no app
        // can open it.
        dbDao.insertRecentFile(data)
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
        }
    }

    /** Asks the system to uninstall the app [packageName]. */
    @JvmStatic
    fun uninstallApp(activity: Activity, packageName: String) {
        // The package: URI names the app, and ACTION_DELETE starts the system uninstall prompt; no
        // result comes back to this call.
        activity.startActivity(Intent(Intent.ACTION_DELETE, Uri.parse("package:$packageName")))
    }
}
