/*
 * Checks the internal storage screen's per-category counts and sizes, its total file count, its
 * used-space legend and the click through to a category list. Files are written under
 * StoragePaths.externalDir and home is opened first so its scan has run. A file change event is
 * posted midway to check that a refresh rebuilds the legend in place.
 */
package conm.file.box.ui

import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import com.bumptech.glide.AppGlobals
import com.file.manager.toolbox.spfiles.R
import events.FilesChangedEvent
import files.FileData
import files.StoragePaths
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import yc.EventBus

@RunWith(RobolectricTestRunner::class)
class InternalStorageActivityTest {

    @Before
    fun registerStorageVolume() {
        ShadowEnvironment.addExternalDir("emulated")
    }

    @Test
    fun showsCategorySizesAndFileCountAndOpensACategory() {
        val root = File(StoragePaths.externalDir)
        // 2048 bytes, so the Images size reads "2 KB"; the other two files hold one byte each.
        val photo = File(root, "DCIM/a.jpg").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(2048)) }
        File(root, "Download/x.zip").apply { parentFile!!.mkdirs(); writeText("z") }
        File(root, "notes.pdf").writeText("d")
        val intent = startFromHome { it.binding.itemInternalStorage }
        // The photo's record is written directly after home's scan and before the screen opens.
        AppGlobals.dbDao.insertAllFiles(listOf(FileData("Images", photo.name, photo.path, photo.length(), photo.lastModified())))

        Robolectric.buildActivity(InternalStorageActivity::class.java, intent).setup().use { controller ->
            val screen = controller.get()
            val fileCount = screen.binding.layoutProgress.tvStorageFiles as TextView
            // The total counts all three files on disk and fills in asynchronously, so it is
            // polled.
            waitFor { fileCount.text.toString() == "3 Files" }
            assertEquals("1 Files", screen.binding.itemImages.findViewById<TextView>(R.id.tv_count).text.toString())
            assertEquals("2 KB", screen.binding.itemImages.findViewById<TextView>(R.id.tv_size).text.toString())
            assertEquals("1 Files", screen.binding.itemDownload.findViewById<TextView>(R.id.tv_count).text.toString())
            // The Apps count is waited for like the total rather than read at once.
            waitFor { screen.binding.itemApps.findViewById<TextView>(R.id.tv_count).text.toString() == "1 Files" }
            val legend = screen.binding.layoutProgress.viewAlreadyUsed as ViewGroup
            assertEquals(4, legend.childCount) // images, document, zip, other
            // A refresh after a file change shows one legend again, not a second set beside it.
            EventBus.getDefault().post(FilesChangedEvent())
            // Idling runs the refresh work the event posts to the main looper before the legend is
            // counted again.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(4, legend.childCount)
            screen.binding.itemImages.performClick()
            val next = shadowOf(screen).nextStartedActivity
            assertEquals(FileCategoryActivity::class.java.name, next.component!!.className)
            // The category name is passed in the "file_category" extra.
            assertEquals("Images", next.getStringExtra("file_category"))
        }
    }
}
