/*
 * Handles a click on the big-file screen: index 0 closes the activity and any other index opens
 * its delete dialog.
 */
package app.filebox.action

import android.view.View
import conm.file.box.ui.BigFileActivity

class BigFileClickListener(
    val activity: BigFileActivity,
    val index: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            0 -> activity.finish()

            else -> activity.showDeleteDialog(null)
        }
    }
}
