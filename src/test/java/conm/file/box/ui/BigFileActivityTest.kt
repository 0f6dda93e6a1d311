/*
 * Stores three sparse files of 400, 600 and 1 MiB as Video rows and opens BigFileActivity through
 * the menu tool. The default threshold lists only the two big files, and picking 500 MB leaves
 * just the 600 MiB one. Deleting that file through its row menu and the confirmation dialog must
 * remove it from disk, from the list and from the Video table, while the other files stay.
 */
package conm.file.box.ui

import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.io.RandomAccessFile

@RunWith(RobolectricTestRunner::class)
class BigFileActivityTest {

    @Before
    fun registerStorageVolume() {
        ShadowEnvironment.addExternalDir("emulated")
    }

    private fun bigFile(name: String, mib: Long): FileData {
        val f = File(Environment.getExternalStorageDirectory(), name)
        // setLength gives the file its size without writing bytes; 400 MiB is 400 × 1024 × 1024 =
        // 419,430,400 bytes.
        RandomAccessFile(f, "rw").use { it.setLength(mib * 1024 * 1024) }
        // Size and modification time are read back from disk, so the stored row matches the real
        // file.
        return FileData("Video", f.name, f.path, f.length(), f.lastModified())
    }

    private fun shownNames(screen: BigFileActivity): List<String> {
        // Idles the main looper first so pending list updates are laid out; mapNotNull skips
        // children without a name view, such as the threshold row.
        shadowOf(Looper.getMainLooper()).idle()
        val rv = screen.binding.recFiles
        return (0 until rv.childCount).mapNotNull { rv.getChildAt(it).findViewById<TextView>(R.id.list_tv_name)?.text?.toString() }
    }

    @Test
    fun thresholdPopupFiltersThenSelectedFileIsDeleted() {
        val files = listOf(bigFile("movie400.mp4", 400), bigFile("movie600.mp4", 600), bigFile("small.mp4", 1))
        AppGlobals.dbDao.insertAllFiles(files)

        val menu = Robolectric.buildActivity(MenuToolActivity::class.java).setup().get()
        menu.binding.d.performClick()
        val intent: Intent = shadowOf(menu).nextStartedActivity
        assertEquals(BigFileActivity::class.java.name, intent.component!!.className)
        Robolectric.buildActivity(BigFileActivity::class.java, intent).setup().use { controller ->
            val screen = controller.get()
            // Sorted, because the shown order is not what this checks.
            assertEquals(listOf("movie400.mp4", "movie600.mp4"), shownNames(screen).sorted())

            // Size threshold popup: pick 500 MB.
            (screen.binding.recFiles.findViewById<ViewGroup>(R.id.threshold_view)).getChildAt(0).performClick()
            val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
            popup.contentView.findViewById<View>(R.id.tv_size_500mb).performClick()
            assertEquals(listOf("movie600.mp4"), shownNames(screen))
            // 500 × 1024 × 1024 = 524,288,000 bytes, so the 400 MiB file falls below the
            // threshold.
            assertEquals(524288000L, screen.minSize)

            // Per-file menu: Select, then delete through the confirmation dialog.
            screen.binding.recFiles.findViewById<View>(R.id.list_btn_more).performClick()
            shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
                .findViewById<View>(R.id.item_select).performClick()
            assertEquals(View.VISIBLE, screen.binding.containerDelete.visibility)
            screen.binding.containerDelete.performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_confirm).performClick()

            // Deletion runs off the main thread, so this polls every 20 ms for up to ten seconds
            // until the file is gone and the list is empty; the asserts below then report whatever
            // is still wrong.
            val deadline = System.currentTimeMillis() + 10_000
            while (File(files[1].path).exists() || shownNames(screen).isNotEmpty()) {
                if (System.currentTimeMillis() > deadline) break
                Thread.sleep(20)
            }
            assertFalse(File(files[1].path).exists())
            assertTrue(File(files[0].path).exists())
            assertEquals(emptyList<String>(), shownNames(screen))
            // The 400 MiB and 1 MiB rows stay in the table; only the deleted file's row is
            // removed.
            assertEquals(listOf("movie400.mp4", "small.mp4"), AppGlobals.dbDao.getAllFiles("Video").map { it.name }.sorted())
        }
    }
}
