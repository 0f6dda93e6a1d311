/*
 * Shows or hides one view of the safe-file add screen from a count. Mode 0 shows emptyView when
 * the count is at most 2, so 3 hides it. Other modes show listView when the count is positive.
 */
package app.filebox.action

import android.view.View
import conm.file.box.ui.SafeFileAddActivity

class SafeFileAddVisibilityRunnable(private val activity: SafeFileAddActivity, private val count: Int, private val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                val binding = activity.binding
                binding.emptyView.visibility = if (count <= 2) View.VISIBLE else View.GONE
            }
            else -> {
                val binding = activity.binding
                binding.listView.visibility = if (count > 0) View.VISIBLE else View.GONE
            }
        }
    }
}
