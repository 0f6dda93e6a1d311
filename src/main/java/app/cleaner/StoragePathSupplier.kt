/*
 * Each supplier reads the storage root when it is invoked, not when this object loads, so callers
 * get the current path.
 */
package app.cleaner

import android.os.Environment

/** Suppliers of the storage paths that FileScanner resolves lazily. */
object StoragePathSupplier {
    val externalStorageDir: () -> String = { Environment.getExternalStorageDirectory().absolutePath }

    val androidDataDir: () -> String = { "${Environment.getExternalStorageDirectory().absolutePath}/Android/data" }
}
