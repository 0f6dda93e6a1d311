/*
 * Checks the settings screen: the shown version, the feedback mail chooser, cache clearing, and
 * the privacy and terms pages opened in BrowseActivity. Each action is judged by the intent it
 * starts or by the toast and file state it leaves.
 */
package conm.file.box.ui

import android.content.Intent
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
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {

    @Before
    fun registerStorageVolume() {
        ShadowEnvironment.addExternalDir("emulated")
    }

    @Test
    fun showsVersionAndHandlesFeedbackCacheAndPolicyLinks() {
        val intent = startFromHome { it.binding.ivSetting }
        Robolectric.buildActivity(SettingActivity::class.java, intent).setup().use { controller ->
            val settings = controller.get()
            val b = settings.binding
            assertEquals("V1.0", (b.tvVersion as TextView).text.toString())

            (b.tvFeedBack as TextView).performClick()
            // Feedback starts a chooser; the mail intent is wrapped in its EXTRA_INTENT and must
            // be SENDTO with a mailto URI.
            val chooser = shadowOf(settings).nextStartedActivity
            val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals(Intent.ACTION_SENDTO, mail.action)
            assertEquals("mailto", mail.data!!.scheme)

            // A file placed in cacheDir must be removed by clearing; clearing reports through a
            // toast, so the success toast is awaited before the file is checked.
            val cached = File(settings.cacheDir, "junk.tmp").apply { writeText("x") }
            (b.tvClearCache as TextView).performClick()
            waitFor { ShadowToast.getTextOfLatestToast() == settings.getString(R.string.toast_succeed) }
            assertEquals(false, cached.exists())

            (b.tvPrivacy as TextView).performClick()
            val privacy = shadowOf(settings).nextStartedActivity
            assertEquals(BrowseActivity::class.java.name, privacy.component!!.className)
            // Both pages go to BrowseActivity with the address in "EXTRA_KEY_URL", read from
            // string resources, so only equality with the resource is checked.
            assertEquals(settings.getString(R.string.privacy_policy_url), privacy.getStringExtra("EXTRA_KEY_URL"))
            (b.tvTerms as TextView).performClick()
            val terms = shadowOf(settings).nextStartedActivity
            assertEquals(settings.getString(R.string.terms_of_service_url), terms.getStringExtra("EXTRA_KEY_URL"))
        }
    }
}
