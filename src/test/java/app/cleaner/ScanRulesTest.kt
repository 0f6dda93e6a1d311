/*
 * Robolectric tests of three rules. A file's category comes from its name's extension, and byte
 * counts are shortened to a unit. MainActivity's storage scan fills AppGlobals.dbDao and drops
 * files deleted since the last scan. Deleting in FileCategoryActivity updates the counts on a home
 * screen that is still open. Each test registers a shadow storage volume first, places files under
 * it with place, and runs the scan through scannedHome.
 */
package app.cleaner

import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import com.bumptech.glide.AppGlobals
import com.file.manager.toolbox.spfiles.R
import conm.file.box.ui.FileCategoryActivity
import conm.file.box.ui.MainActivity
import conm.file.box.ui.waitFor
import fileutil.FormatUtils
import handler.misc.FileExtensions
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment

@RunWith(RobolectricTestRunner::class)
class ScanRulesTest {
    /**
     * This is a getter rather than a stored value, so it reads the storage directory only after
     * registerStorageVolume has run.
     */
    private val root get() = Environment.getExternalStorageDirectory()

    @Before
    fun registerStorageVolume() {
        ShadowEnvironment.addExternalDir("emulated")
    }

    /**
     * Builds and starts MainActivity, then blocks until dataReady shows the scan has finished;
     * calling it again runs a fresh scan.
     */
    private fun scannedHome(): MainActivity {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { home.dataReady }
        return home
    }

    /**
     * Creates the parent folders and writes the relative name as content, so every placed file is
     * non-empty.
     */
    private fun place(name: String) = File(root, name).apply { parentFile!!.mkdirs(); writeText(name) }

    @Test
    fun categoriesComeFromTheExtensionOfTheName() {
        assertEquals("Images", FileExtensions.categoryOf("/sdcard/DCIM/IMG_1.JPG"))
        // The tar extension counts as Zip.
        assertEquals("Zip", FileExtensions.categoryOf("/sdcard/backup.tar"))
        assertEquals("Apps", FileExtensions.categoryOf("/sdcard/app.apk"))
        // Only the last path segment is looked at, so a folder named photos.jpg does not make
        // README an image, and a name without a dot is unknown.
        assertEquals("unknown", FileExtensions.categoryOf("/sdcard/photos.jpg/README"))
        assertEquals("unknown", FileExtensions.categoryOf("/sdcard/noext"))
    }

    @Test
    fun sizesAreShortenedToTheLargestUnit() {
        // 1536 / 1024 = 1.5 KB.
        assertEquals("1.5 KB", FormatUtils.formatFileSize(1536))
        // 2,621,440 / 1024² = 2.5 MB, shown without a trailing zero even though two decimals are
        // allowed.
        assertEquals("2.5 MB", FormatUtils.formatFileSize(2_621_440, 2))
        // 1000 is below 1024, so it stays in bytes.
        assertEquals("1000 B", FormatUtils.formatFileSize(1000, 2))
        // 2,040,109,466 / 1024³ ≈ 1.9, rounded to 2 GB with zero decimals.
        assertEquals("2 GB", FormatUtils.formatFileSize(2_040_109_466, 0))
    }

    @Test
    fun rescanDropsFilesDeletedSinceTheLastScan() {
        val kept = place("DCIM/kept.jpg")
        val gone = place("DCIM/gone.jpg")
        scannedHome()
        assertEquals(setOf(kept.path, gone.path), AppGlobals.dbDao.getAllFiles("Images").map { it.path }.toSet())

        gone.delete()
        scannedHome()
        // Comparing as a list rather than a set also proves that the deleted file's row is gone
        // and not left as a duplicate.
        assertEquals(listOf(kept.path), AppGlobals.dbDao.getAllFiles("Images").map { it.path })
    }

    @Test
    fun deletingInACategoryUpdatesTheHomeCounts() {
        place("DCIM/one.jpg")
        place("DCIM/two.jpg")
        val home = scannedHome()
        assertEquals("2 Files", home.binding.tvImagesCount.text.toString())

        val intent = Intent().putExtra("file_category", "Images")
        Robolectric.buildActivity(FileCategoryActivity::class.java, intent).setup().use { controller ->
            controller.get().binding.tvSelectAll.performClick()
            controller.get().binding.containerDelete.performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_confirm).performClick()
            // Deletion finishes asynchronously, so this waits until the home activity, which stays
            // open, shows the new count.
            waitFor { home.binding.tvImagesCount.text.toString() == "0 Files" }
        }
        assertEquals(0, AppGlobals.dbDao.getAllFiles("Images").size)
    }
}
