/*
 * Fills the download folder with a.pdf and a subfolder holding b.jpg, then opens
 * FileDownloadActivity from home. The test enters the subfolder by its row and returns through the
 * breadcrumb. The selection must reset on navigation, and grid layout must show block rows.
 * Finally it deletes both entries and checks they are gone from disk.
 */
package conm.file.box.ui

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import com.file.manager.toolbox.spfiles.R
import files.StoragePaths
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FileDownloadActivityTest {

    @Before
    fun registerStorageVolume() {
        ShadowEnvironment.addExternalDir("emulated")
    }

    @Test
    fun browsesDownloadsByRowAndBreadcrumbThenDeletesTheSelection() {
        // mkdirs makes sure the download folder exists on the fresh shadow volume.
        val download = File(StoragePaths.downloadDir).apply { mkdirs() }
        File(download, "a.pdf").writeText("a")
        File(download, "sub").mkdirs()
        File(download, "sub/b.jpg").writeText("b")
        val intent = startFromHome { it.binding.itemDownloads }

        Robolectric.buildActivity(FileDownloadActivity::class.java, intent).setup().use { controller ->
            val screen = controller.get()
            val list = screen.binding.recFiles
            assertEquals(4, screen.adapter.itemCount) // placeholder, breadcrumb header, sub, a.pdf
            // Row 2 is sub, so clicking its list container opens that folder.
            list.row(2).findViewById<View>(R.id.container_list).performClick()
            assertEquals(File(download, "sub").path, screen.currentPath)
            // The folder loads asynchronously; inside sub there are three rows: the placeholder,
            // the header and b.jpg.
            waitFor { screen.adapter.itemCount == 3 }
            screen.binding.tvSelectAll.performClick()
            assertEquals(View.VISIBLE, screen.binding.containerDelete.visibility)
            val crumbs = list.row(1).findViewById<LinearLayout>(R.id.container_paths)
            // Breadcrumb segments are TextViews, and the one labelled Download goes back to the
            // parent folder.
            crumbs.children.first { (it as TextView).text == "Download" }.performClick()
            waitFor { screen.adapter.itemCount == 4 }
            // The subfolder's selection does not follow to the folder shown now.
            assertEquals(View.GONE, screen.binding.containerDelete.visibility)
            list.row(1).findViewById<View>(R.id.iv_arrange_grid).performClick()
            assertEquals(3, screen.layoutManager!!.spanCount)
            // In grid mode each entry shows its block container.
            assertEquals(View.VISIBLE, list.row(2).findViewById<View>(R.id.container_block).visibility)

            screen.binding.tvSelectAll.performClick()
            screen.binding.containerDelete.performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_confirm).performClick()
            // After deleting both entries only the placeholder and header are left, and sub is
            // removed along with its content.
            waitFor { screen.adapter.itemCount == 2 }
            assertFalse(File(download, "a.pdf").exists() || File(download, "sub").exists())
        }
    }
}
