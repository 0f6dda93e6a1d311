/*
 * Starts the folder browser or the in-app page screen, with the extras those screens read. The
 * privacy and terms openers share browse(), which takes both the title and the address from string
 * resources, so changing either one only means changing a resource.
 */
package app.dispatch

import android.app.Activity
import android.content.Intent
import com.file.manager.toolbox.spfiles.R
import conm.file.box.ui.BrowseActivity
import conm.file.box.ui.FileDownloadActivity

/** Opens the folder browser and the privacy / terms pages. */
object PageLauncher {

    /** downloads = true opens the Download folder, false the storage root. */
    @JvmStatic
    fun startFileDownload(activity: Activity, downloads: Boolean) {
        // The flag goes in under the "file_download" key, and FileDownloadActivity has to read
        // that same key.
        activity.startActivity(Intent(activity, FileDownloadActivity::class.java).putExtra("file_download", downloads))
    }

    @JvmStatic
    fun openPrivacyPolicy(activity: Activity) = browse(activity, R.string.privacy_policy, R.string.privacy_policy_url)

    @JvmStatic
    fun openTermsOfService(activity: Activity) = browse(activity, R.string.terms_of_service, R.string.terms_of_service_url)

    /**
     * Title and url are string resource ids, resolved to text here before they go into the intent.
     */
    private fun browse(activity: Activity, title: Int, url: Int) {
        activity.startActivity(
            Intent(activity, BrowseActivity::class.java)
                .putExtra("EXTRA_KEY_TITLE", activity.getString(title))
                .putExtra("EXTRA_KEY_URL", activity.getString(url))
        )
    }
}
