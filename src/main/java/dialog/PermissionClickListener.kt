/*
 * Handles the storage permission dialog: index 0 asks for file access in the way the running
 * Android version needs, and any other index only dismisses.
 */
package dialog

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View

class PermissionClickListener(private val dialog: PermissionDialog, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            0 -> {
                val permissionCallback = dialog.updater
                if (permissionCallback != null) {
                    val i = Build.VERSION.SDK_INT
                    val activity = permissionCallback.activity
                    // Android 11+ needs the all-files access settings screen
                    if (i >= 30) {
                        // The package: URI opens the settings page for this app rather than a list
                        // of all apps.
                        activity.manageStorageLauncher.launch(Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION").setData(Uri.parse("package:" + activity.getPackageName())))
                    } else {
                        // Below API 30, the read and write storage permissions are requested at
                        // runtime instead.
                        activity.permissionLauncher.launch(arrayOf<String>("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"))
                    }
                }
                dialog.dismiss()
            }
            else -> dialog.dismiss()
        }
    }
}
