/*
 * Places three files, one dated five days back, records every stored file as recent, and opens
 * FileRecentActivity from home. A file row must open the properties screen. In grid mode rows must
 * be grouped by day, with a Today header counting two items.
 */
package conm.file.box.ui

import android.os.Environment
import android.view.View
import android.widget.TextView
import app.category.CategoryContentItem
import com.bumptech.glide.AppGlobals
import com.file.manager.toolbox.spfiles.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FileRecentActivityTest {

    @Before
    fun registerStorageVolume() {
        ShadowEnvironment.addExternalDir("emulated")
    }

    @Test
    fun openedFilesShowAsListThenGroupedByDay() {
        val root = Environment.getExternalStorageDirectory()
        File(root, "a.pdf").writeText("a")
        File(root, "b.doc").writeText("b")
        // 5 × 86,400,000 ms is five days, so old.jpg lands in a different day from the two new
        // files.
        File(root, "old.jpg").apply { writeText("o"); setLastModified(System.currentTimeMillis() - 5 * 86_400_000L) }
        val intent = startFromHome { it.binding.itemRecent }
        assertEquals(FileRecentActivity::class.java.name, intent.component!!.className)
        // Opening a file records it in the recent table.
        AppGlobals.dbDao.getAllFiles(null).forEach { AppGlobals.dbDao.insertRecentFile(it) }

        Robolectric.buildActivity(FileRecentActivity::class.java, intent).setup().use { controller ->
            val recent = controller.get()
            // Waits until the three recent files have loaded as content rows.
            waitFor { recent.adapter.items.filterIsInstance<CategoryContentItem>().size == 3 }
            recent.binding.recFiles.row(2).findViewById<View>(R.id.container_list).performClick()
            assertEquals(FilePropertiesActivity::class.java.name, shadowOf(recent).nextStartedActivity.component!!.className)
            // Row 1 holds the arrange icons.
            recent.binding.recFiles.row(1).findViewById<View>(R.id.iv_arrange_grid).performClick()
            // After grouping, rows 2 and 3 are day headers; each gives a pair of its time text and
            // count text.
            val heads = (2..3).map { recent.binding.recFiles.row(it) }.map {
                it.findViewById<TextView>(R.id.tv_files_time).text.toString() to it.findViewById<TextView>(R.id.tv_files_count).text.toString()
            }
            assertTrue("Today" to "2 items" in heads)
            // Four rows in all: the two leading rows plus one row for each day.
            assertEquals(4, recent.adapter.itemCount)
        }
    }
}
