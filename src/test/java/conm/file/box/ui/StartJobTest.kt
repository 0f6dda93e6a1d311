/*
 * Covers the app's start: the splash screen on a first and a later run, home's storage scan into
 * the database, home without all-files access, and home's switch between grid and list tile
 * layouts. The "is_entered_home" value ties them together: home stores "1" after its scan, and the
 * splash skips its start panel when that value is "1". The permission test turns access off
 * through AppOpsManager and expects no scan and no records.
 */
package conm.file.box.ui

import android.app.AppOpsManager
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import com.bumptech.glide.AppGlobals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartJobTest {

    @Before
    fun registerStorageVolume() {
        // Environment.isExternalStorageManager() reads the first external storage volume.
        ShadowEnvironment.addExternalDir("emulated")
    }

    @Test
    fun firstRunShowsStartPanelAndStartOpensHome() {
        Robolectric.buildActivity(SplashActivity::class.java).setup().use { controller ->
            val splash = controller.get()
            // With no stored value the start panel shows, and Start opens home and finishes the
            // splash.
            assertEquals(View.VISIBLE, splash.binding.containerStart.visibility)
            splash.binding.btnStart.performClick()
            val next = shadowOf(splash).nextStartedActivity
            assertEquals(MainActivity::class.java.name, next.component!!.className)
            assertTrue(splash.isFinishing)
        }
    }

    @Test
    fun returningUserGetsAnimationThenHome() {
        // Stores the value home's scan would write, so the splash takes the returning path.
        AppGlobals.dbDao.putValue("is_entered_home", "1")
        Robolectric.buildActivity(SplashActivity::class.java).setup().use { controller ->
            val splash = controller.get()
            assertEquals(View.GONE, splash.binding.containerStart.visibility)
            // The splash launches home only after a delay, so looper time is advanced past it
            // before checking.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100))
            val next = shadowOf(splash).nextStartedActivity
            assertEquals(MainActivity::class.java.name, next.component!!.className)
            assertTrue(splash.isFinishing)
        }
    }

    @Test
    fun homeScansStorageIntoTheDatabaseAndShowsCounts() {
        val root = Environment.getExternalStorageDirectory()
        // Two images, one audio file and one document at different depths: the scan must walk
        // subfolders and put each file in its category.
        File(root, "DCIM").mkdirs()
        File(root, "DCIM/a.jpg").writeText("a")
        File(root, "DCIM/b.png").writeText("b")
        File(root, "Music/song.mp3").apply { parentFile!!.mkdirs(); writeText("s") }
        File(root, "notes.pdf").writeText("d")

        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val home = controller.get()
            waitFor { home.dataReady }
            assertEquals(2, AppGlobals.dbDao.getAllFiles("Images").size)
            assertEquals(1, AppGlobals.dbDao.getAllFiles("Audio").size)
            // Counts are shown as "<n> Files", so two images give "2 Files".
            assertEquals("2 Files", home.binding.tvImagesCount.text.toString())
            assertEquals("1 Files", home.binding.tvDocumentCount.text.toString())
            // The scan also stores the value the splash reads on the next start.
            assertEquals("1", AppGlobals.dbDao.getValue("is_entered_home"))
        }
    }

    @Test
    fun homeWithoutPermissionAsksForItAndScansNothing() {
        val app = RuntimeEnvironment.getApplication()
        // MODE_IGNORED for MANAGE_EXTERNAL_STORAGE makes Environment.isExternalStorageManager
        // report no all-files access.
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_IGNORED
        )
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val home = controller.get()
            // Idling gives any scan a chance to start; dataReady staying false and an empty record
            // table show that none ran.
            shadowOf(Looper.getMainLooper()).idle()
            assertFalse(home.dataReady)
            assertFalse(home.isActionAllowed())
            assertEquals(0, AppGlobals.dbDao.getAllFiles(null).size)
        }
    }

    @Test
    fun homeListIconLaysTheTilesOutAsAListAndGridIconBack() {
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val home = controller.get()
            waitFor { home.dataReady }
            val tiles = home.binding.containerCategory
            // Measures at an exact 1080 px width with free height, then lays out to the measured
            // size, so child positions are real without a window.
            fun layOut() {
                tiles.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
                tiles.layout(0, 0, 1080, tiles.measuredHeight)
            }
            layOut()
            // The list icon switches the tile grid to one column of horizontal tiles.
            home.binding.arrangeBar.ivArrangeList.performClick()
            layOut()
            assertEquals(1, tiles.columnCount)
            // One column: every tile starts at the same left edge, each below the one before.
            val column = (0 until tiles.childCount).map { tiles.getChildAt(it) as LinearLayout }
            assertTrue(column.all { it.orientation == LinearLayout.HORIZONTAL && it.left == column[0].left })
            // zipWithNext pairs each tile with the next; b.top >= a.bottom holds only when no two
            // tiles share a row.
            assertTrue(column.zipWithNext().all { (a, b) -> b.top >= a.bottom })
            home.binding.arrangeBar.ivArrangeGrid.performClick()
            layOut()
            // The grid icon restores three columns of vertical tiles.
            assertEquals(3, tiles.columnCount)
            assertEquals(LinearLayout.VERTICAL, (tiles.getChildAt(0) as LinearLayout).orientation)
        }
    }
}
