/*
 * Handles clicks on DuplicateFinderActivity using an action index fixed per view at construction.
 * Action 0 closes the screen. Actions 1 to 3 and any other value open the duplicate-file list for
 * photos, videos, audios or docs, passing that category's title string and its groups.
 */
package app.filebox.action

import android.view.View
import com.file.manager.toolbox.spfiles.R
import conm.file.box.ui.DuplicateFinderActivity
import app.dispatch.SearchNavigator

class DuplicateFinderClickListener(
    private val activity: DuplicateFinderActivity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                activity.finish()
            }
            1 -> {
                // A false result from checkCategory makes the click do nothing.
                if (activity.checkCategory("Photos")) {
                    SearchNavigator.startDuplicateFile(activity, activity.getString(R.string.text_duplicate_images), activity.photoGroups)
                }
            }
            2 -> {
                if (activity.checkCategory("Videos")) {
                    SearchNavigator.startDuplicateFile(activity, activity.getString(R.string.text_duplicate_videos), activity.videoGroups)
                }
            }
            3 -> {
                if (activity.checkCategory("Audios")) {
                    SearchNavigator.startDuplicateFile(activity, activity.getString(R.string.text_duplicate_audios), activity.audioGroups)
                }
            }
            else -> {
                // Every action above 3, and any negative one, opens the document duplicates.
                if (activity.checkCategory("Docs")) {
                    SearchNavigator.startDuplicateFile(activity, activity.getString(R.string.text_duplicate_doc), activity.docGroups)
                }
            }
        }
    }
}
