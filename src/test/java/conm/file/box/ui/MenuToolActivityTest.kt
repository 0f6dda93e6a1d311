/*
 * Opens the tools menu from home's menu icon, then checks that each of four views starts its own
 * tool screen and that a click on h finishes the menu.
 */
package conm.file.box.ui

import android.os.Looper
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MenuToolActivityTest {

    @Before
    fun registerStorageVolume() {
        ShadowEnvironment.addExternalDir("emulated")
    }

    @Test
    fun tilesStartTheirToolsAndBackClosesTheMenu() {
        val intent = startFromHome { it.binding.ivMenu }
        assertEquals(MenuToolActivity::class.java.name, intent.component!!.className)
        Robolectric.buildActivity(MenuToolActivity::class.java, intent).setup().use { controller ->
            val menu = controller.get()
            val b = menu.binding
            // Each view is paired with the screen its click must start; nextStartedActivity
            // removes the intent it returns, so each check sees only its own click's launch.
            val tiles = listOf(
                b.g to SimilarImagesActivity::class.java, b.d to BigFileActivity::class.java,
                b.f to SafeBoxActivity::class.java, b.e to DuplicateFinderActivity::class.java
            )
            for ((tile, screen) in tiles) {
                tile.performClick()
                assertEquals(screen.name, shadowOf(menu).nextStartedActivity.component!!.className)
            }
            (b.h as View).performClick()
            // 500 ms of looper time lets posted or delayed work after the click run before
            // isFinishing is checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            assertTrue(menu.isFinishing)
        }
    }
}
