/*
 * Tests the category screen with four files stored before each test, two of them images. The home
 * images tile must open a screen that lists only images. The grid icon must switch to three
 * columns with block rows. Deleting a selected file must clear it from disk, from the list, from
 * the files table and from the recent table. A delete on the properties screen must return a
 * result that makes the category screen drop the row. The last test checks that properties hands a
 * file to another app through the app's provider URI.
 */
package conm.file.box.ui

import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.category.CategoryContentItem
import app.category.CategoryOptionItem
import app.database.DatabaseHelper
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FileCategoryTest {
    /**
     * Assigned again before each test, so every test compares rows against freshly placed files.
     */
    private lateinit var photo: FileData
    private lateinit var screenshot: FileData

    /**
     * Flips the arguments into placeFile's type-first order and writes the relative name as the
     * content.
     */
    private fun place(name: String, type: String) = placeFile(type, name) { it.writeText(name) }

    @Before
    fun placeFiles() {
        // The storage volume is registered before any file is placed under it.
        ShadowEnvironment.addExternalDir("emulated")
        photo = place("DCIM/photo.jpg", "Images")
        screenshot = place("Pictures/shot.png", "Images")
        val song = place("Music/song.mp3", "Audio")
        val archive = place("Download/pack.zip", "Zip")
        // The rows go straight into the files table and span three categories besides Images, so
        // category filtering has rows to leave out.
        AppGlobals.dbDao.insertAllFiles(listOf(photo, screenshot, song, archive))
    }

    private fun openCategory(category: String): ActivityController<FileCategoryActivity> {
        // The category travels in the file_category extra, the same key the home tile's intent
        // carries.
        val intent = Intent(Intent.ACTION_VIEW).putExtra("file_category", category)
        return Robolectric.buildActivity(FileCategoryActivity::class.java, intent).setup()
    }

    /**
     * Keeps only the file rows, dropping the option row and any other non-content items.
     */
    private fun FileCategoryActivity.rows() = adapter.items.filterIsInstance<CategoryContentItem>()

    private fun FileCategoryActivity.rowView(file: FileData): View {
        // Rows are matched by FileData equality; if none matches the index is -1, and the !! below
        // fails.
        val position = adapter.items.indexOfFirst { it is CategoryContentItem && it.fileInfo == file }
        binding.recFiles.scrollToPosition(position)
        // Idling after the scroll binds the row's view holder, so findViewHolderForAdapterPosition
        // can find it.
        shadowOf(Looper.getMainLooper()).idle()
        return binding.recFiles.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun recentPaths(): List<String> {
        // Casts the DAO's helper to DatabaseHelper to query the recent table directly.
        val db = (AppGlobals.dbDao.helper as DatabaseHelper).readableDatabase
        db.rawQuery("select file_path from table_recent_file", null).use { c ->
            return List(c.count) { c.moveToNext(); c.getString(0) }
        }
    }

    @Test
    fun homeImagesTileOpensOnlyImages() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { home.dataReady }
        home.binding.itemImages.performClick()
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(FileCategoryActivity::class.java.name, intent.component!!.className)

        // Opens the category named in the captured intent, as starting that intent would.
        openCategory(intent.getStringExtra("file_category")!!).use { controller ->
            val rows = controller.get().rows()
            assertEquals(setOf(photo.path, screenshot.path), rows.map { it.fileInfo.path }.toSet())
            assertTrue(rows.all { it.fileInfo.type == "Images" })
        }
    }

    @Test
    fun gridIconSwitchesToThreeColumns() {
        openCategory("Images").use { controller ->
            val activity = controller.get()
            // single() also asserts that there is exactly one option row.
            val option = activity.adapter.items.filterIsInstance<CategoryOptionItem>().single()
            val position = activity.adapter.items.indexOf(option)
            val row = activity.binding.recFiles.findViewHolderForAdapterPosition(position)!!.itemView
            row.findViewById<View>(R.id.iv_arrange_grid).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(3, (activity.binding.recFiles.layoutManager as StaggeredGridLayoutManager).spanCount)
            // Switching to grid also sets each file row's displayType to block.
            assertTrue(activity.rows().all { it.fileInfo.displayType == "block" })
        }
    }

    @Test
    fun selectedFileIsDeletedFromDiskListAndTables() {
        // Records photo as recent, so the delete must also remove it from the recent table.
        AppGlobals.dbDao.insertRecentFile(photo)
        openCategory("Images").use { controller ->
            val activity = controller.get()
            // The row's menu: Select, then the delete bar, then Confirm.
            activity.rowView(photo).findViewById<View>(R.id.list_btn_more).performClick()
            shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.item_select).performClick()
            assertEquals(View.VISIBLE, activity.binding.containerDelete.visibility)
            activity.binding.containerDelete.performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_confirm).performClick()

            // Deletion is asynchronous; this waits until only one file row is left.
            waitFor { activity.rows().size == 1 }
            assertFalse(File(photo.path).exists())
            assertTrue(File(screenshot.path).exists())
            assertEquals(listOf(screenshot.path), AppGlobals.dbDao.getAllFiles("Images").map { it.path })
            assertFalse(recentPaths().contains(photo.path))
        }
    }

    @Test
    fun propertiesDeleteReturnsTheFileToTheList() {
        openCategory("Images").use { controller ->
            val category = controller.get()
            category.rowView(photo).findViewById<View>(R.id.list_btn_more).performClick()
            shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.item_properties).performClick()
            // Properties is started for a result, which is how the category screen learns of a
            // deletion.
            val request = shadowOf(category).nextStartedActivityForResult

            Robolectric.buildActivity(FilePropertiesActivity::class.java, request.intent).setup().use { props ->
                val properties = props.get()
                assertEquals(photo.name, properties.binding.tvFileName.text.toString())
                properties.binding.btnDelete.performClick()
                ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_confirm).performClick()
                shadowOf(Looper.getMainLooper()).idle()

                assertTrue(properties.isFinishing)
                assertFalse(File(photo.path).exists())
                assertEquals(Activity.RESULT_OK, shadowOf(properties).resultCode)
                val result = shadowOf(properties).resultIntent
                // Robolectric does not pass the result between the two activities by itself, so it
                // is handed to the category screen here.
                shadowOf(category).receiveResult(request.intent, Activity.RESULT_OK, result)
            }
            // Idles the looper so the screen's handling of the result updates the list.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(listOf(screenshot.path), category.rows().map { it.fileInfo.path })
            assertEquals(listOf(screenshot.path), AppGlobals.dbDao.getAllFiles("Images").map { it.path })
        }
    }

    @Test
    fun propertiesOpensTheFileWithAnotherApp() {
        val intent = Intent(RuntimeEnvironment.getApplication(), FilePropertiesActivity::class.java).putExtra("file_data", photo)
        Robolectric.buildActivity(FilePropertiesActivity::class.java, intent).setup().use { props ->
            props.get().binding.btnOpenFile.performClick()
            val view = shadowOf(props.get()).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, view.action)
            // The .jpg extension gives the type image/jpeg.
            assertEquals("image/jpeg", view.type)
            // The file is shared through a content URI under the app's provider authority, not a
            // raw file path.
            assertEquals("com.file.manager.toolbox.spfiles.provider", view.data!!.authority)
        }
    }
}
