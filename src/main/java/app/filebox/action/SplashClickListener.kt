/*
 * Handles clicks on SplashActivity using an action index fixed at construction. Action 0 continues
 * into MainActivity, action 1 opens the privacy policy and any other value opens the terms of
 * service.
 */
package app.filebox.action

import android.os.Bundle
import android.view.View
import com.airbnb.lottie.a
import conm.file.box.ui.MainActivity
import conm.file.box.ui.SplashActivity
import app.dispatch.PageLauncher
import app.media.codec.MediaAppHelper
import settings.SettingsStore
import utils.ActivityUtils

class SplashClickListener(
    private val activity: SplashActivity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // When the flag read from SettingsStore is false, a Bundle holding a string and a
                // true Boolean is passed to MediaAppHelper.callProvider. A change is then
                // signalled on a provider URI before moving on.
                if (!SettingsStore.getBoolean(a.a("", ""))) {
                    val path = a.a("", "")
                    val bundle = Bundle()
                    bundle.putString(a.a("", ""), path)
                    bundle.putBoolean(a.a("", ""), true)
                    MediaAppHelper.callProvider(bundle, a.a("", ""))
                    ActivityUtils.appContext.contentResolver.notifyChange(MediaAppHelper.buildProviderUri(ActivityUtils.appContext,  a.a("", "")) , null)
                }
                // MainActivity starts on every action-0 click, and finishing the splash afterwards
                // removes it from the back stack.
                MainActivity.Companion.start(activity)
                activity.finish()
            }
            1 -> {
                PageLauncher.openPrivacyPolicy(activity)
            }
            else -> {
                PageLauncher.openTermsOfService(activity)

            }
        }
    }
}
