/*
 * Robolectric tests for the file search screen that first open home through startFromHome, so its
 * storage scan has run and the search tile's click gives the launch intent. Files are written
 * under the shadow external storage before home opens. One test types a query and checks both the
 * matching rows and the properties screen a tapped row starts. The other deletes a result through
 * its row menu, then checks that the file is gone from disk, the Images and recent tables and a
 * later search.
 */
package conm.file.box.ui

import android.os.Environment
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.database.DatabaseHelper
import com.bumptech.glide.AppGlobals
import com.file.manager.toolbox.spfiles.R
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FileSearchActivityTest {

    @Before
    fun registerStorageVolume() {
        // Runs before every test so a storage volume exists when home and search read external
        // storage.
        ShadowEnvironment.addExternalDir("emulated")
    }

    @Test
    fun typingAQueryListsTheMatchingStoredFiles() {
        val root = Environment.getExternalStorageDirectory()
        // Two of the three names contain "holi" in different case and at different depths, so the
        // search must ignore case and descend into DCIM, while report.pdf must not match.
        File(root, "Holiday.jpg").writeText("a")
        File(root, "DCIM").mkdirs()
        File(root, "DCIM/holiday2.png").writeText("b")
        File(root, "report.pdf").writeText("c")
        // Home opens only after the files exist, so its scan sees them.
        val intent = startFromHome { it.binding.containerSearch }

        Robolectric.buildActivity(FileSearchActivity::class.java, intent).setup().use { controller ->
            val search = controller.get()
            (search.binding.g as EditText).setText("holi")
            // Results arrive asynchronously, so the test polls until exactly two rows are in the
            // adapter.
            waitFor { search.adapter.itemCount == 2 }
            val first = search.binding.i as androidx.recyclerview.widget.RecyclerView
            // Names are sorted because result order is not asserted; sorted() puts "Holiday.jpg"
            // before "holiday2.png" since 'H' orders before 'h'.
            val names = (0..1).map { first.row(it).findViewById<TextView>(R.id.tv_name).text.toString() }.sorted()
            assertEquals(listOf("Holiday.jpg", "holiday2.png"), names)
            first.row(0).performClick()
            // Only the started class is checked, not any extras the tap puts on the intent.
            assertEquals(FilePropertiesActivity::class.java.name, shadowOf(search).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun deletingASearchResultTakesItFromTheDatabaseAndLaterSearches() {
        val root = Environment.getExternalStorageDirectory()
        File(root, "Holiday.jpg").writeText("a")
        File(root, "report.pdf").writeText("c")
        val intent = startFromHome { it.binding.containerSearch }
        // single() throws unless the scan put exactly one file in Images; that record is also put
        // in the recent table so deletion can be checked there.
        val photo = AppGlobals.dbDao.getAllFiles("Images").single()
        AppGlobals.dbDao.insertRecentFile(photo)

        Robolectric.buildActivity(FileSearchActivity::class.java, intent).setup().use { controller ->
            val search = controller.get()
            val query = search.binding.g as EditText
            query.setText("holi")
            // Only Holiday.jpg contains "holi", so one row is expected.
            waitFor { search.adapter.itemCount == 1 }
            // The row's menu, Delete, then Confirm.
            (search.binding.i as RecyclerView).row(0).findViewById<View>(R.id.btn_more).performClick()
            // The row menu is a popup window, reached as the application's latest popup; its
            // Delete item opens the confirmation dialog.
            shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.item_delete).performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_confirm).performClick()
            // The list emptying is the sign that the deletion finished.
            waitFor { search.adapter.itemCount == 0 }

            // The file must leave disk, the Images records and the recent table, while
            // report.pdf's Document record stays.
            assertFalse(File(root, "Holiday.jpg").exists())
            assertEquals(0, AppGlobals.dbDao.getAllFiles("Images").size)
            assertEquals(1, AppGlobals.dbDao.getAllFiles("Document").size)
            val db = (AppGlobals.dbDao.helper as DatabaseHelper).readableDatabase
            // moveToFirst is false on an empty cursor, so the assertion needs a result row as well
            // as a zero count.
            db.rawQuery("select count(*) from table_recent_file", null).use { assertTrue(it.moveToFirst() && it.getInt(0) == 0) }
            // A new search that would match both files lists only the one left.
            query.setText("o")
            // Waits until the new search has produced rows; the count check below then requires
            // exactly one.
            waitFor { search.adapter.itemCount > 0 }
            assertEquals("report.pdf", (search.binding.i as RecyclerView).row(0).findViewById<TextView>(R.id.tv_name).text.toString())
            assertEquals(1, search.adapter.itemCount)
        }
    }
}
