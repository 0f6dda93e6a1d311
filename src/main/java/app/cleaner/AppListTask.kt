/*
 * Collects the user-installed apps on an IO coroutine and passes them, as one list, to the
 * callback on the main thread. Each app becomes a FileData in the "Apps" category carrying its
 * label, APK path, APK size, first install time, icon and package name.
 */
package app.cleaner

import adapter.FunctionAdapter2
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import files.FileData
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AppListTask(
    private val context: Context,
    private val scope: CoroutineScope,
    private val callback: (Any?, Any?) -> Any?
) {
    fun run() {
        // Built on the calling thread and captured by the coroutine, which invokes it once with
        // the finished list.
        val adapter = FunctionAdapter2(callback, 3)
        scope.launch(Dispatchers.IO) {
            val pm = context.packageManager
            val installedApps = pm.getInstalledApplications(PackageManager.GET_META_DATA)

            val list = mutableListOf<FileData>()

            installedApps.forEach { appInfo ->
                // Only user-installed apps
                if ((appInfo.flags and ApplicationInfo.FLAG_SYSTEM) == 0) {
                    val packageInfo = pm.getPackageInfo(appInfo.packageName, PackageManager.GET_META_DATA)
                    val appName = pm.getApplicationLabel(appInfo).toString()
                    val packageName = appInfo.packageName
                    val sourceDir = appInfo.sourceDir
                    // Counts only the file at sourceDir; File.length gives 0 when that file cannot
                    // be read.
                    val size = File(sourceDir).length()
                    val lastModified = packageInfo.firstInstallTime
                    // A failed icon load leaves the icon null instead of dropping the app from the
                    // list.
                    val icon: Drawable? = try {
                        appInfo.loadIcon(pm)
                    } catch (e: Exception) {
                        null
                    }

                    list.add(
                        FileData(
                            "Apps",
                            appName,
                            sourceDir,
                            size,
                            lastModified,
                            0L,
                            "list",
                            icon,
                            packageName
                        )
                    )
                }
            }

            // The callback is run on the main thread.
            withContext(Dispatchers.Main) {
                adapter.invoke(list)
            }
        }
    }

}
