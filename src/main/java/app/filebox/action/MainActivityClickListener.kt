/*
 * Maps each home screen button, identified by actionId, to a navigation step or a state change on
 * the main activity. Every id except 6, which opens settings, first asks isActionAllowed and does
 * nothing when it returns false. Ids 1 and 10 to 13 open a file category by name. Ids 2 and 9 open
 * the download screen with true or false. Ids 3 and 4 set toggleState and redraw.
 */
package app.filebox.action

import android.content.Intent
import android.view.View
import android.widget.ImageView
import app.dispatch.PageLauncher
import app.dispatch.SearchNavigator
import conm.file.box.ui.AppInstalledActivity
import conm.file.box.ui.FileRecentActivity
import conm.file.box.ui.InternalStorageActivity
import conm.file.box.ui.MainActivity
import conm.file.box.ui.MenuToolActivity
import conm.file.box.ui.SettingActivity

class MainActivityClickListener(val activity: MainActivity, val actionId: Int):View.OnClickListener {

    override fun onClick(view: View?) {
        when (actionId) {
            0-> {
                if (activity.isActionAllowed()) {
                    // Open the tool menu anchored at the menu icon's screen position.
                    val iArr = IntArray(2)
                    (activity.binding.ivMenu as ImageView).getLocationOnScreen(iArr)
                    val intent = Intent(activity, MenuToolActivity::class.java)
                    // getLocationOnScreen filled iArr with the icon's x at index 0 and its y at
                    // index 1.
                    intent.putExtra("location_x", iArr[0])
                    intent.putExtra("location_y", iArr[1])
                    // Passing 0 for both animations, before and after startActivity, opens the
                    // menu with no transition.
                    activity.overridePendingTransition(0, 0)
                    activity.startActivity(intent)
                    activity.overridePendingTransition(0, 0)
                }
            }
            1-> {
                if (activity.isActionAllowed()) {
                    SearchNavigator.startFileCategory(activity, "Zip")
                }
            }
            2-> {
                if (activity.isActionAllowed()) {
                    PageLauncher.startFileDownload(activity, true)
                }
            }
            3 -> {
                if (activity.isActionAllowed()) {
                    // toggleState is set before refreshUi, so the redraw reads the new value.
                    activity.toggleState.value = true
                    activity.refreshUi()
                }
            }
            4 -> {
                if (activity.isActionAllowed()) {
                    activity.toggleState.value = false
                    activity.refreshUi()
                }
            }
            5 -> {
                // Ids 5 and 8 and the default branch start their screens through each class's
                // launcher object rather than an Intent built here.
                if (activity.isActionAllowed()) FileRecentActivity.launcher.start(activity)
            }
            6 -> {
                SettingActivity.launcher.launchFromType(activity)
            }
            7 -> {
                if (activity.isActionAllowed()) {
                    SearchNavigator.openSearch(activity)
                }
            }
            8 -> {
                if (activity.isActionAllowed()) InternalStorageActivity.launcher.start(activity)
            }
            9 -> {
                if (activity.isActionAllowed()) {
                    PageLauncher.startFileDownload(activity, false)
                }
            }
            10 -> {
                if (activity.isActionAllowed()) {
                    SearchNavigator.startFileCategory(activity, "Images")
                }
            }
            11 -> {
                if (activity.isActionAllowed()) {
                    SearchNavigator.startFileCategory(activity, "Video")
                }
            }
            12 -> {
                if (activity.isActionAllowed()) {
                    SearchNavigator.startFileCategory(activity, "Audio")
                }
            }
            13
            -> {
                if (activity.isActionAllowed()) {
                    SearchNavigator.startFileCategory(activity, "Document")
                }
            }
            else -> {
                // Reached for any id not listed above, including negative ids and ids above 13.
                if (activity.isActionAllowed()) AppInstalledActivity.launcher.start(activity)
            }




        }
    }
}
