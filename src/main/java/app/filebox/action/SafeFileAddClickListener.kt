/*
 * Back and import buttons for the safe-file add screen. Mode 0 finishes only when navigateUp
 * returns true. Other modes import the current selection on the IO dispatcher.
 */
package app.filebox.action

import android.view.View
import conm.file.box.ui.SafeFileAddActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.cleaner.FileImportJob

class SafeFileAddClickListener(private val activity: SafeFileAddActivity, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                if (activity.navigateUp()) {
                    activity.finish()
                }
            }
            else -> {
                // An empty selection does nothing. The set is copied first, so the background job
                // works on a snapshot that later taps cannot change. Loading is raised before the
                // job starts.
                if (activity.selectionSet.isNotEmpty()) {
                    val list = ArrayList(activity.selectionSet)
                    activity.loadingState.value = true
                    val scope = activity.scope
                    val handler = SafeFileAddHandler(activity, 2)
                    @Suppress("UNCHECKED_CAST")
                    val job = FileImportJob(list, false, handler)
                    scope.launch(Dispatchers.IO) { job.run() }
                }
            }
        }
    }
}
