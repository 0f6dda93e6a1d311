/*
 * Test helpers that let the screen tests wait for work on background threads, reach any screen by
 * clicking through home, and seed storage files as FileData records. The Robolectric main looper
 * only advances when idled, so waiting means idling it in a loop.
 */
package conm.file.box.ui

import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import files.FileData
import java.io.File
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Idles the main looper (IO coroutines run on real threads) until [condition] holds or 15 s pass. */
fun waitFor(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 15_000
    // Each pass idles the main looper so posted UI work runs, then sleeps so background threads
    // can progress; the final check lets a result arriving at the deadline still pass.
    while (!condition() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    assertTrue("timed out waiting", condition())
}

/** Opens home, waits for its storage scan, clicks the view [pick] returns and hands back the intent it started. */
fun startFromHome(pick: (MainActivity) -> View): Intent {
    Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
        val home = controller.get()
        // Waiting for dataReady means the scan has filled the database before the click.
        waitFor { home.dataReady }
        pick(home).performClick()
        // The intent is read from home's shadow before use closes the controller on return.
        return shadowOf(home).nextStartedActivity
    }
}

/** The laid-out row view at adapter [position]. */
fun RecyclerView.row(position: Int): View {
    // A holder exists only once the row is laid out, so this waits rather than failing when the
    // adapter has data but layout has not run.
    waitFor { findViewHolderForAdapterPosition(position) != null }
    return findViewHolderForAdapterPosition(position)!!.itemView
}

/** Writes [name] under the external storage with [write] and describes it as a file of [type]. */
fun placeFile(type: String, name: String, write: (File) -> Unit): FileData {
    val f = File(Environment.getExternalStorageDirectory(), name)
    // Missing parent folders are created, so a name like "DCIM/beach.jpg" works; length and
    // lastModified are read after writing, so the record matches the file.
    f.parentFile!!.mkdirs()
    write(f)
    // f.name keeps only the last segment: "DCIM/beach.jpg" gives name "beach.jpg" with the full
    // path alongside.
    return FileData(type, f.name, f.path, f.length(), f.lastModified())
}
