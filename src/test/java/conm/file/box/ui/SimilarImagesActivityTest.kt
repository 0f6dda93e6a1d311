/*
 * Checks that the similar-photos tool groups two near-identical images apart from a third, that
 * auto-select marks all but one of a group, and that deleting the marked one removes it from disk
 * and the database. Test images are drawn as bitmaps and saved as JPEGs through placeFile. Their
 * records go straight into the database before the menu opens the tool.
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
import java.io.File

/**
 * Native graphics mode lets setPixel and compress produce real pixel data for the tool to compare.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SimilarImagesActivityTest {

    @Before
    fun registerStorageVolume() {
        ShadowEnvironment.addExternalDir("emulated")
    }

    /** A 64x64 horizontal grey ramp, rising or falling; [mark] adds a small dark square. */
    private fun jpeg(rising: Boolean, mark: Boolean = false): (File) -> Unit = { f ->
        val bmp = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888)
        for (x in 0 until 64) for (y in 0 until 64) {
            // Grey level v runs 0 to 252 across x in steps of 4 when rising, and 255 down to 3
            // when falling; x = 10 gives 40 rising and 215 falling, so the two ramps mirror each
            // other.
            val v = if (rising) x * 4 else 255 - x * 4
            // The mark blacks out a 5 by 5 square at columns 30 to 34 in the top five rows, 25 of
            // 4096 pixels, so beach_2 differs from beach yet is expected in its group.
            bmp.setPixel(x, y, if (mark && x in 30..34 && y < 5) Color.BLACK else Color.rgb(v, v, v))
        }
        f.outputStream().use { bmp.compress(Bitmap.CompressFormat.JPEG, 95, it) }
    }

    @Test
    fun similarPhotosAreGroupedAndAutoSelectedCopyIsDeleted() {
        val photo = placeFile("Images", "DCIM/beach.jpg", jpeg(true))
        val similar = placeFile("Images", "DCIM/beach_2.jpg", jpeg(true, mark = true))
        val other = placeFile("Images", "DCIM/night.jpg", jpeg(false))
        AppGlobals.dbDao.insertAllFiles(listOf(photo, similar, other))

        val menu = Robolectric.buildActivity(MenuToolActivity::class.java).setup().get()
        menu.binding.g.performClick()
        val intent = shadowOf(menu).nextStartedActivity
        assertEquals(SimilarImagesActivity::class.java.name, intent.component!!.className)
        Robolectric.buildActivity(SimilarImagesActivity::class.java, intent).setup().use { controller ->
            val screen = controller.get()
            // Scanning has ended once isLoading turns false; one more idle lets the list bind the
            // result.
            waitFor { screen.isLoading.value == false }
            shadowOf(Looper.getMainLooper()).idle()
            val list = screen.binding.recFiles
            // The first grid found in the list holds two photos; night, the falling ramp, is not
            // among them.
            assertEquals(2, list.findViewById<GridLayout>(R.id.grid_layout).childCount)
            // The header is the list's second laid-out child; its text begins "2 Photos · " and
            // continues with a size that is not asserted.
            val header = list.getChildAt(1).findViewById<TextView>(R.id.tv_size_count)
            assertTrue(header.text.toString(), header.text.startsWith("2 Photos · "))

            // Auto-select marks every photo but the best of each group, also after the group's
            // select-all picked the best one too; delete asks, then removes it.
            list.findViewById<View>(R.id.btn_select_all).performClick()
            // The group's select-all marks both photos.
            assertEquals(2, screen.selection.size)
            screen.findViewById<View>(R.id.btn_auto_select).performClick()
            // Auto-select leaves one of the pair unmarked, so one of the two selected before
            // remains.
            assertEquals(1, screen.selection.size)
            val doomed = screen.selection.first()
            assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.container_bottom).visibility)
            screen.findViewById<View>(R.id.container_delete).performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_confirm).performClick()
            // The file gone and the selection cleared together mark the deletion as finished.
            waitFor { !File(doomed.path).exists() && screen.selection.isEmpty() }

            assertFalse(File(doomed.path).exists())
            // Which of the pair is kept depends on the screen's choice of best, so only the number
            // of survivors is checked.
            assertEquals(1, listOf(photo, similar).count { File(it.path).exists() })
            assertTrue(File(other.path).exists())
            // Three records become two: only the deleted file left Images.
            assertEquals(2, AppGlobals.dbDao.getAllFiles("Images").size)
            shadowOf(Looper.getMainLooper()).idle()
            // The header is looked up again after idling, since the list may have rebound its
            // rows; the group now shows one photo.
            assertTrue(header.text.toString(), list.getChildAt(1).findViewById<TextView>(R.id.tv_size_count).text.startsWith("1 Photos · "))
        }
    }
}
