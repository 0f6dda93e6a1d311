package com.bumptech.glide

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import files.FileData
import java.io.File

/**
 * Base of the radial-gradient centre states of the DivKit background code; its companion holds
 * the app context ("EMLibrary") and opens files with another app.
 */
abstract class d_2 {

    /** The centre position this state stands for. */
    abstract fun F(): Float

    companion object {
        /** The application context, set by MyApplication. */
        @JvmField
        var h: Context? = null

        /** media3 Assertions.checkArgument (library branch of ArgumentDispatcher: no check). */
        @JvmStatic
        fun f(expression: Boolean) {
        }

        /**
         * Opens [data] with another app (ACTION_VIEW with the MIME type of its extension; nothing
         * happens when no app takes it) and records it in the recent files.
         */
        @JvmStatic
        fun y(activity: Activity, data: FileData) {
            val file = File(data.path)
            val uri = FileProvider.getUriForFile(activity, "com.file.manager.toolbox.spfiles.provider", file)
            val mimeType = MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(file.extension.lowercase()) ?: "*/*"
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(uri, mimeType)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            AppGlobals.dbDao.insertRecentFile(data)
            try {
                activity.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
            }
        }
    }
}
