/*
 * Click actions for the recent-files screen, chosen by mode: 0 closes it, 1 inverts select-all, 2
 * opens search, and anything else calls deleteFile with null.
 */
package app.filebox.action

import android.view.View
import app.dispatch.SearchNavigator
import conm.file.box.ui.FileRecentActivity
import files.FileData

class FileRecentClickListener(private val activity: FileRecentActivity, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                activity.finish()
            }
            1 -> {
                // A null selectAllState throws here.
                val value = activity.selectAllState.value!!
                activity.toggleSelectAll(!value)
            }
            2 -> {
                SearchNavigator.openSearch(activity)
            }
            else -> {
                activity.deleteFile(null as FileData?)
            }
        }
    }
}
