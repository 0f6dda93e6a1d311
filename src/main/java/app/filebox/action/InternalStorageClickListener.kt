/*
 * Routes clicks on InternalStorageActivity to other screens using an action index fixed at
 * construction. Action 0 closes the screen. Actions 1 and 7 open the download page with false and
 * true respectively. Actions 2 to 6 open a file category by name (images, video, audio, document,
 * zip), and any other value opens the installed-apps screen.
 */
package app.filebox.action

import android.view.View
import conm.file.box.ui.AppInstalledActivity
import conm.file.box.ui.InternalStorageActivity
import app.dispatch.PageLauncher
import app.dispatch.SearchNavigator

class InternalStorageClickListener(
    private val activity: InternalStorageActivity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                activity.finish()
            }
            1 -> {
                PageLauncher.startFileDownload(activity, false)
            }
            2 -> {
                SearchNavigator.startFileCategory(activity, "Images")
            }
            3 -> {
                SearchNavigator.startFileCategory(activity, "Video")
            }
            4 -> {
                SearchNavigator.startFileCategory(activity, "Audio")
            }
            5 -> {
                SearchNavigator.startFileCategory(activity, "Document")
            }
            6 -> {
                SearchNavigator.startFileCategory(activity, "Zip")
            }
            7 -> {
                PageLauncher.startFileDownload(activity, true)
            }
            else -> {
                // Any action above 7 or below 0 lands here.
                AppInstalledActivity.Companion.start(activity)
            }
        }
    }
}
