/*
 * Routes a settings click to one action chosen by index. The actions are finishing, starting a
 * mail chooser, launching a cache clean in the activity's scope, or opening a page through
 * PageLauncher.
 */
package app.filebox.action

import android.content.Intent
import android.net.Uri
import android.view.View
import app.flow.collect.Function0Dispatcher
import conm.file.box.ui.SettingActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.dispatch.PageLauncher
import app.cleaner.CacheCleaner

class SettingClickListener(
    val activity: SettingActivity,
    val index: Int
) : View.OnClickListener {
    /**
     * Index 0 closes the screen, 1 opens a feedback mail, 2 clears the cache, 3 opens the privacy
     * policy, and any other value opens the terms.
     */
    override fun onClick(view: View) {
        when (index) {
            0 -> activity.finish()

            1 -> {
                // Any Throwable from building or starting the chooser is caught and printed, so a
                // failure there is not thrown out of onClick.
                try {
                    Intent(
                        Intent.ACTION_SENDTO,
                        Uri.parse("mailto:feedback@mail.example")
                    ).apply {
                        putExtra(Intent.EXTRA_SUBJECT, "Feedback:")
                        putExtra(Intent.EXTRA_TEXT, "")
                        addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION)
                    }.also {
                        activity.startActivity(Intent.createChooser(it, "Please select your mail client"))
                    }
                } catch (t: Throwable) {
                    t.printStackTrace()
                }
            }

            2 -> {
                // The dispatcher is created before the coroutine launches. CacheCleaner receives
                // it wrapped in a lambda, and clean runs inside activity.scope, so the work is
                // bound to that scope.
                val callback = Function0Dispatcher(activity, 19)
                activity.scope.launch {
                    CacheCleaner(activity) { callback() }.clean()
                }
            }

            3 -> PageLauncher.openPrivacyPolicy(activity)

            else -> PageLauncher.openTermsOfService(activity)
        }
    }
}
