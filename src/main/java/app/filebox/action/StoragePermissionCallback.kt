/*
 * Handles storage-permission results for MainActivity by re-checking whether storage access is now
 * granted. If it is, the activity is notified and a GrantedChangeEvent is posted on the default
 * EventBus. Both type branches run the same check and ignore the delivered result, so either
 * registration behaves alike.
 */
package app.filebox.action

import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.ContextCompat
import conm.file.box.ui.MainActivity
import events.GrantedChangeEvent
import yc.EventBus

class StoragePermissionCallback<T>(
    private val activity: MainActivity,     // Host Activity
    private val type: Int                   // Registration type (0 = activity result, otherwise permission request result)
) : ActivityResultCallback<T> {          // T: ActivityResult (type 0) or the permission map (type 1)

    /**
     * The result value is never read; the current grant state is queried instead, so a result of
     * either shape is handled the same way.
     */
    override fun onActivityResult(result: T) {

        when (type) {

            0 -> {

                // Android 11+ (API 30)
                val granted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

                    // On API 30 and later, only all-files access counts; the read and write
                    // runtime permissions are not checked.
                    Environment.isExternalStorageManager()

                } else {

                    // Below API 30, both READ_EXTERNAL_STORAGE and WRITE_EXTERNAL_STORAGE must be
                    // granted; either one alone yields false.
                    val read = ContextCompat.checkSelfPermission(
                        activity,
                        android.Manifest.permission.READ_EXTERNAL_STORAGE
                    )

                    val write = ContextCompat.checkSelfPermission(
                        activity,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )

                    (read ==
                            PackageManager.PERMISSION_GRANTED) &&
                            (write ==
                                    PackageManager.PERMISSION_GRANTED)
                }

                // A denial does nothing here. On success, the activity is notified before the
                // event is posted.
                if (granted) {
                    activity.onStoragePermissionGranted()
                    EventBus.getDefault().post(GrantedChangeEvent())
                }
            }

            else -> {

                // Permission request results
                val granted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

                    Environment.isExternalStorageManager()

                } else {

                    val read = ContextCompat.checkSelfPermission(
                        activity,
                        android.Manifest.permission.READ_EXTERNAL_STORAGE
                    )

                    val write = ContextCompat.checkSelfPermission(
                        activity,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )

                    (read ==
                            PackageManager.PERMISSION_GRANTED) &&
                            (write ==
                                    PackageManager.PERMISSION_GRANTED)
                }

                if (granted) {
                    activity.onStoragePermissionGranted()
                    EventBus.getDefault().post(GrantedChangeEvent())
                }
            }
        }
    }
}
