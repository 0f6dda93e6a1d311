/*
 * Handles the back and bottom buttons of SafeBoxActivity. The bottom button reads actionMode. "ok"
 * resets it to "add" and reloads, and "add" opens SafeFileAddActivity. "revert" raises the loading
 * flag, then runs a restore job on the IO dispatcher over a copy of the selection. The job reports
 * through SafeBoxStateCallback mode 3, which clears the selection and posts a change event without
 * touching box records. Any other mode does nothing.
 */
package callback

import android.content.Intent
import android.view.View
import app.cleaner.FileRestoreJob
import app.filebox.action.SafeBoxStateCallback
import conm.file.box.ui.SafeBoxActivity
import conm.file.box.ui.SafeFileAddActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Clicks of SafeBoxActivity: 0 back, 1 the bottom button, which acts by actionMode. */
class SafeBoxClickListener(private val activity: SafeBoxActivity, private val id: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (id) {
            0 -> activity.finish()
            else -> when (activity.actionMode.value) {
                "ok" -> {
                    activity.actionMode.value = "add"
                    activity.loadFiles()
                }
                "add" -> activity.startActivity(Intent(activity, SafeFileAddActivity::class.java))
                "revert" -> {
                    activity.loadingState.value = true
                    val callback = SafeBoxStateCallback(activity, 3)
                    activity.scope.launch(Dispatchers.IO) {
                        FileRestoreJob(ArrayList(activity.selectedIndices)) { callback(it) }.run()
                    }
                }
            }
        }
    }
}
