/*
 * Stores a mixed set of files. The images are two identical rising grey PNGs and one falling PNG.
 * The documents are two PDFs with the same content and one that differs. The audio files are an
 * MP3 with a byte-for-byte copy, a same-size MP3 with other bytes and one MP3 the retriever
 * rejects, and the videos are two clips with unreadable frames. DuplicateFinderActivity, opened
 * from the menu tool, must count two files each for images, documents and audio, none for video,
 * and six in total. Its images tile opens DuplicateFileActivity, where auto-select marks one copy
 * and the delete flow removes it.
 */
package conm.file.box.ui

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.GridLayout
import android.widget.TextView
import com.bumptech.glide.AppGlobals
import com.file.manager.toolbox.spfiles.R
import files.FileData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import java.io.File

/**
 * Native graphics are used so that bitmaps hold real pixels and PNG encoding produces real images.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DuplicateFinderActivityTest {

    @Before
    fun registerStorageVolume() {
        ShadowEnvironment.addExternalDir("emulated")
    }

    /** A 64x64 horizontal grey ramp, rising or falling. */
    private fun png(rising: Boolean): (File) -> Unit = { f ->
        val bmp = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888)
        for (x in 0 until 64) for (y in 0 until 64) {
            // x × 4 runs from 0 to 252 across the 64 columns, and the falling ramp mirrors it from
            // 255 down to 3, so the two images differ in almost every column.
            val v = if (rising) x * 4 else 255 - x * 4
            bmp.setPixel(x, y, Color.rgb(v, v, v))
        }
        f.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun scanShowsTilesThenAutoSelectDeletesTheCopy() {
        val photo = placeFile("Images", "DCIM/photo.png", png(true))
        val copy = placeFile("Images", "DCIM/photo_copy.png", png(true))
        val other = placeFile("Images", "DCIM/other.png", png(false))
        val doc = placeFile("Document", "Documents/a.pdf") { it.writeText("same") }
        val docCopy = placeFile("Document", "Documents/b.pdf") { it.writeText("same") }
        val docOther = placeFile("Document", "Documents/c.pdf") { it.writeText("other") }
        // toByte wraps, so the 2048 bytes repeat the values 0 to 255 eight times.
        val song = placeFile("Audio", "Music/song.mp3") { it.writeBytes(ByteArray(2048) { i -> i.toByte() }) }
        // The copy's content is read back from the song on disk, so the two match exactly.
        val songCopy = placeFile("Audio", "Download/song(1).mp3") { it.writeBytes(song.path.let(::File).readBytes()) }
        // Same size as the song with other bytes, two same-size clips whose frames can't be read,
        // and a song the retriever can't open: none is a duplicate, and the scan still ends.
        val tune = placeFile("Audio", "Music/tune.mp3") { it.writeBytes(ByteArray(2048)) }
        val clip = placeFile("Video", "Movies/a.mp4") { it.writeText("clip one") }
        val clip2 = placeFile("Video", "Movies/b.mp4") { it.writeText("clip two") }
        val broken = placeFile("Audio", "Music/broken.mp3") { it.writeText("broken") }
        // Makes the shadow retriever throw for broken.mp3's path, so the scan meets a failure on
        // that one file.
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(broken.path), IllegalArgumentException())
        AppGlobals.dbDao.insertAllFiles(listOf(photo, copy, other, doc, docCopy, docOther, song, songCopy, tune, clip, clip2, broken))

        val menu = Robolectric.buildActivity(MenuToolActivity::class.java).setup().get()
        menu.binding.e.performClick()
        val toFinder = shadowOf(menu).nextStartedActivity
        assertEquals(DuplicateFinderActivity::class.java.name, toFinder.component!!.className)
        val finderController = Robolectric.buildActivity(DuplicateFinderActivity::class.java, toFinder).setup()
        val finder = finderController.get()
        waitFor { finder.ready }
        assertTrue(finder.ready)
        // The binding's tiles are typed loosely, so desc casts to View before reading the tv_desc
        // text.
        fun desc(tile: Any) = (tile as View).findViewById<TextView>(R.id.tv_desc).text.toString()
        // The description is passed as the assert message, so a failure shows the actual text.
        assertTrue(desc(finder.binding.itemImages), desc(finder.binding.itemImages).endsWith("· 2 Files"))
        assertTrue(desc(finder.binding.itemDocs).endsWith("· 2 Files"))
        assertTrue(desc(finder.binding.itemAudios).endsWith("· 2 Files"))
        assertTrue(desc(finder.binding.itemVideos), desc(finder.binding.itemVideos).endsWith("· 0 Files"))
        // Two files in each of three groups makes 6 items.
        assertTrue(finder.findViewById<View>(R.id.layout_option).findViewById<TextView>(R.id.tv_size_count).text.startsWith("6 Items · "))

        // The photos tile opens the groups screen.
        (finder.binding.itemImages as View).performClick()
        val toGroups = shadowOf(finder).nextStartedActivity
        assertEquals(DuplicateFileActivity::class.java.name, toGroups.component!!.className)
        Robolectric.buildActivity(DuplicateFileActivity::class.java, toGroups).setup().use { controller ->
            val screen = controller.get()
            shadowOf(Looper.getMainLooper()).idle()
            // Each duplicate group lays its files out in a GridLayout; two children means the
            // photo and its copy formed one group without other.png.
            val grid = screen.binding.recFiles.findViewById<GridLayout>(R.id.grid_layout)
            assertEquals(2, grid.childCount)

            // Auto-select keeps the best file of each group and marks the other one (onCreate hides
            // this button; its listener is still the app's auto-select), also after the group's
            // select-all picked the best one too.
            screen.binding.recFiles.findViewById<View>(R.id.btn_select_all).performClick()
            assertEquals(2, screen.selection.size)
            screen.findViewById<View>(R.id.btn_auto_select).performClick()
            // One file stays chosen: the copy to delete, with the kept file deselected.
            assertEquals(1, screen.selection.size)
            // The test does not fix which file counts as best; it only records the path chosen for
            // deletion.
            val doomed = screen.selection.first()
            assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.container_bottom).visibility)
            screen.findViewById<View>(R.id.container_delete).performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_confirm).performClick()
            waitFor { File(doomed.path).exists().not() && screen.selection.isEmpty() }

            assertFalse(File(doomed.path).exists())
            // Exactly one of the pair survives, whichever one auto-select kept.
            assertEquals(1, listOf(photo, copy).count { File(it.path).exists() })
            // The Images table started with three rows; removing one leaves two.
            assertEquals(2, AppGlobals.dbDao.getAllFiles("Images").size)
            assertEquals(View.GONE, screen.findViewById<View>(R.id.container_bottom).visibility)
        }
        // The finder's controller was not opened in a use block, so it is closed here explicitly.
        finderController.close()
    }
}
