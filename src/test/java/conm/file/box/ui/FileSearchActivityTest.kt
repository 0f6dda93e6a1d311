package conm.file.box.ui

import android.os.Environment
import android.widget.EditText
import android.widget.TextView
import com.file.manager.toolbox.spfiles.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FileSearchActivityTest {

    @Before
    fun registerStorageVolume() {
        ShadowEnvironment.addExternalDir("emulated")
    }

    @Test
    fun typingAQueryListsTheMatchingStoredFiles() {
        val root = Environment.getExternalStorageDirectory()
        File(root, "Holiday.jpg").writeText("a")
        File(root, "DCIM").mkdirs()
        File(root, "DCIM/holiday2.png").writeText("b")
        File(root, "report.pdf").writeText("c")
        val intent = startFromHome { it.binding.containerSearch }

        Robolectric.buildActivity(FileSearchActivity::class.java, intent).setup().use { controller ->
            val search = controller.get()
            (search.binding.g as EditText).setText("holi")
            waitFor { search.adapter.itemCount == 2 }
            val first = search.binding.i as androidx.recyclerview.widget.RecyclerView
            val names = (0..1).map { first.row(it).findViewById<TextView>(R.id.tv_name).text.toString() }.sorted()
            assertEquals(listOf("Holiday.jpg", "holiday2.png"), names)
            first.row(0).performClick()
            assertEquals(FilePropertiesActivity::class.java.name, shadowOf(search).nextStartedActivity.component!!.className)
        }
    }
}
