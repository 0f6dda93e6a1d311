/*
 * Installs a fake package in the shadow package manager and opens AppInstalledActivity from the
 * home screen. It waits for the package's row, then toggles between grid and list layouts. The
 * row's menu then requests an uninstall. Once the package is removed and the removal broadcast is
 * sent, the row must disappear.
 */
package conm.file.box.ui

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.view.View
import app.category.FileCategoryItem
import com.file.manager.toolbox.spfiles.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

@RunWith(RobolectricTestRunner::class)
class AppInstalledActivityTest {

    @Before
    fun registerStorageVolume() {
        ShadowEnvironment.addExternalDir("emulated")
    }

    @Test
    fun listsUserAppsAndUninstallRemovesTheRow() {
        val app = RuntimeEnvironment.getApplication()
        val pkg = "com.example.notes"
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = pkg
            applicationInfo = ApplicationInfo().apply { packageName = pkg; sourceDir = "/data/app/notes.apk" }
        })
        val intent = startFromHome { it.binding.itemApps }

        Robolectric.buildActivity(AppInstalledActivity::class.java, intent).setup().use { controller ->
            val screen = controller.get()
            // Finds the package's row again on every call, since rows move as the list loads and
            // changes; -1 means the row is absent.
            fun row() = screen.adapter.items.indexOfFirst { it is FileCategoryItem && it.fileData.packageName == pkg }
            waitFor { row() >= 0 }
            // Row 1 holds the arrange controls; the grid choice gives three spans.
            screen.binding.g.row(1).findViewById<View>(R.id.iv_arrange_grid).performClick()
            assertEquals(3, screen.layoutManager!!.spanCount)
            screen.binding.g.row(1).findViewById<View>(R.id.iv_arrange_list).performClick()
            // Switches back to the list layout first, then opens the more menu on the package's
            // row.
            screen.binding.g.row(row()).findViewById<View>(R.id.list_btn_more).performClick()
            shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.item_delete).performClick()
            // Delete does not remove anything itself; it starts an ACTION_DELETE intent carrying a
            // package: URI.
            val uninstall = shadowOf(screen).nextStartedActivity
            assertEquals(Intent.ACTION_DELETE, uninstall.action)
            assertEquals("package:$pkg", uninstall.dataString)

            // The system uninstalls it and broadcasts the removal.
            shadowOf(app.packageManager).removePackage(pkg)
            // The test sends the removal broadcast itself after the shadow removal, and the screen
            // must drop the row once it arrives.
            app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:$pkg")))
            waitFor { row() < 0 }
        }
    }
}
