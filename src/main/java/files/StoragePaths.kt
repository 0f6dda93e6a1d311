/*
 * Computes storage paths anew on each read: the external storage root, its Download folder, and a
 * safeFile folder in the app's files directory.
 */
package files

import android.os.Environment
import conm.file.box.MyApplication
import java.io.File

object StoragePaths {
    val externalDir: String get() = Environment.getExternalStorageDirectory().absolutePath

    val downloadDir get() = "$externalDir/Download"

    val externalStoragePath: String get() = externalDir

    val safeDir: String get() = "${MyApplication.context.filesDir?.path}${File.separator}safeFile"
}
