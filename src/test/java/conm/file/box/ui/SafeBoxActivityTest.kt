/*
 * Follows the safe box through its whole cycle: a first visit sets a PIN and moves a photo in
 * through the file-add screen, and a second visit unlocks with that PIN and restores the photo.
 * Each move is first tried with a plain file standing at the target folder, to check that a failed
 * copy leaves the source, the box table and the Images records as they were. State carries between
 * visits only through the database and the safe folder on disk, so the steps must run in this
 * order.
 */
package conm.file.box.ui

import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.AppGlobals
import com.file.manager.toolbox.spfiles.R
import files.FileData
import files.StoragePaths
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SafeBoxActivityTest {

    @Before
    fun registerStorageVolume() {
        ShadowEnvironment.addExternalDir("emulated")
    }

    private fun openFromMenu(): Intent {
        // Each visit starts from the menu, so the intent is the one its tile sends.
        val menu = Robolectric.buildActivity(MenuToolActivity::class.java).setup().get()
        menu.binding.f.performClick()
        return shadowOf(menu).nextStartedActivity.also { assertEquals(SafeBoxActivity::class.java.name, it.component!!.className) }
    }

    /** The list row showing [name], found among the laid-out rows. */
    private fun row(list: RecyclerView, name: String): View {
        // Idles first so pending list updates are laid out; first() throws when no laid-out row
        // shows name, which fails the test.
        shadowOf(Looper.getMainLooper()).idle()
        return (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.list_tv_name)?.text?.toString() == name }
    }

    private fun typePin(screen: SafeBoxActivity, vararg keys: Int) {
        // Idles before, so the keypad is laid out, and after, so the handling of the last key
        // runs.
        shadowOf(Looper.getMainLooper()).idle()
        keys.forEach { screen.binding.recFiles.findViewById<View>(it).performClick() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Counts table_box rows directly, a view of the box contents that does not depend on the
     * screen.
     */
    private fun boxRows(): Int =
        AppGlobals.dbDao.helper.readableDatabase.rawQuery("select * from table_box", null).use { it.count }

    @Test
    fun setPinMoveFileInThenUnlockAndRestore() {
        val photo = File(Environment.getExternalStorageDirectory(), "Pictures/secret.jpg")
        photo.parentFile!!.mkdirs()
        photo.writeText("private")
        // The record lets the Images count be checked to drop on the move and return on restore.
        AppGlobals.dbDao.insertAllFiles(listOf(FileData("Images", photo.name, photo.path, photo.length(), photo.lastModified())))
        // Typed twice below: once to set the PIN and once to confirm it.
        val pin = intArrayOf(R.id.num_1, R.id.num_2, R.id.num_3, R.id.num_4)

        // First visit: tip dialog, set and confirm the PIN, then Add opens the file browser.
        val first = Robolectric.buildActivity(SafeBoxActivity::class.java, openFromMenu()).setup()
        val box = first.get()
        // On the first visit a tip dialog shows, and its confirm button must close it before the
        // keypad is used.
        val tip = ShadowDialog.getLatestDialog()
        assertTrue(tip.isShowing)
        tip.findViewById<View>(R.id.btn_confirm).performClick()
        assertFalse(tip.isShowing)
        typePin(box, *pin)
        typePin(box, *pin)
        // The PIN is stored under "safe_box_pwd" as its digits joined by underscores: keys 1, 2,
        // 3, 4 give "1_2_3_4".
        assertEquals("1_2_3_4", AppGlobals.dbDao.getValue("safe_box_pwd"))
        // After the PIN is set the button reads OK; pressing it shows the empty box and relabels
        // the button Add, and pressing Add starts the add screen.
        assertEquals(box.getString(R.string.text_ok), box.binding.btnConfirm.text.toString())
        box.binding.btnConfirm.performClick()
        assertEquals(View.VISIBLE, box.binding.containerEmptyData.visibility)
        assertEquals(box.getString(R.string.text_add), box.binding.btnConfirm.text.toString())
        box.binding.btnConfirm.performClick()

        val toAdd = shadowOf(box).nextStartedActivity
        assertEquals(SafeFileAddActivity::class.java.name, toAdd.component!!.className)
        Robolectric.buildActivity(SafeFileAddActivity::class.java, toAdd).setup().use { add ->
            val screen = add.get()
            // Tapping the row's container enters the Pictures folder; the select button is a
            // separate view in the same row.
            row(screen.binding.recFiles, "Pictures").findViewById<View>(R.id.container_list).performClick()
            // A file standing where the safe folder goes: the copy fails and the photo stays put.
            val safe = File(StoragePaths.safeDir).apply { deleteRecursively(); writeText("in the way") }
            row(screen.binding.recFiles, "secret.jpg").findViewById<View>(R.id.list_btn_select).performClick()
            screen.binding.btnDelete.performClick()
            // loadingState turns false when the move attempt ends, whether it succeeded or not.
            waitFor { screen.loadingState.value == false }
            assertTrue(photo.exists())
            // The failed move keeps the photo's Images record.
            assertEquals(1, AppGlobals.dbDao.getAllFiles("Images").size)
            // Removing the blocking file lets the next try create the safe folder.
            safe.delete()
            row(screen.binding.recFiles, "secret.jpg").findViewById<View>(R.id.list_btn_select).performClick()
            // Selecting a file shows the bottom buttons.
            assertEquals(View.VISIBLE, screen.binding.containerBottomBtn.visibility)
            screen.binding.btnDelete.performClick()
            // Success is awaited as both the source gone and loading ended.
            waitFor { !photo.exists() && screen.loadingState.value == false }
            // Back from inside Pictures returns to the parent list, shown by its Pictures row,
            // rather than finishing the screen.
            screen.binding.ivBack.performClick()
            row(screen.binding.recFiles, "Pictures")
            assertFalse(screen.isFinishing)
        }
        // Once the add screen is closed the box list must show the moved file; row() throws if it
        // does not.
        row(box.binding.recFiles, "secret.jpg")
        assertFalse(photo.exists())
        assertTrue(File(StoragePaths.safeDir, "secret.jpg").exists())
        // One box record and no Images record: the file left its category when it entered the box.
        assertEquals(1, boxRows())
        assertEquals(0, AppGlobals.dbDao.getAllFiles("Images").size)
        // The first visit is closed only now, so the second visit gets a fresh activity.
        first.close()

        // Second visit: unlock with the PIN, the file is listed; select it and restore it.
        Robolectric.buildActivity(SafeBoxActivity::class.java, openFromMenu()).setup().use { again ->
            val screen = again.get()
            // The tip is not shown again: the latest dialog is still the one from the first visit.
            assertTrue(ShadowDialog.getLatestDialog() === tip)
            typePin(screen, *pin)
            // A file standing where the photo's folder was: the restore fails, and the saved copy
            // and its record stay. The row keeps its mark, so one tap clears it before the retry.
            val folder = photo.parentFile!!.apply { delete(); writeText("in the way") }
            // The select view is kept so the same view can be tapped again after the failure to
            // clear its mark.
            val select = row(screen.binding.recFiles, "secret.jpg").findViewById<View>(R.id.list_btn_select)
            select.performClick()
            screen.binding.btnConfirm.performClick()
            waitFor { screen.loadingState.value == false }
            assertTrue(File(StoragePaths.safeDir, "secret.jpg").exists())
            assertEquals(1, boxRows())
            // Replacing the blocking file with a real folder lets the restore write back to the
            // photo's path.
            folder.delete()
            folder.mkdirs()
            select.performClick()
            row(screen.binding.recFiles, "secret.jpg").findViewById<View>(R.id.list_btn_select).performClick()
            // With a file marked, the button offers the return to the album.
            assertEquals(screen.getString(R.string.text_revert_to_album), screen.binding.btnConfirm.text.toString())
            screen.binding.btnConfirm.performClick()
            waitFor { photo.exists() && screen.loadingState.value == false }
            // The restored file keeps its content, so it was copied back rather than recreated
            // empty.
            assertEquals("private", photo.readText())
            assertEquals(0, boxRows())
            // The restore puts the file back into Images under its own name.
            assertEquals(listOf("secret.jpg"), AppGlobals.dbDao.getAllFiles("Images").map { it.name })
            // With its only file gone, the box shows its empty state.
            assertEquals(View.VISIBLE, screen.binding.containerEmptyData.visibility)
        }
    }
}
