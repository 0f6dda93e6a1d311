/*
 * Runs as a Runnable to toggle one view on the installed-apps screen from a given count. Mode 0
 * shows binding.c only for counts up to 2, so 2 shows it and 3 hides it. Other modes show
 * binding.g when the count is positive.
 */
package app.filebox.action

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import conm.file.box.ui.AppInstalledActivity

class AppInstalledVisibilityRunnable(private val activity: AppInstalledActivity, private val count: Int, private val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                val binding = activity.binding
                (binding.c as LinearLayout).visibility = if (count <= 2) View.VISIBLE else View.GONE
            }
            else -> {
                val binding = activity.binding
                (binding.g as RecyclerView).visibility = if (count > 0) View.VISIBLE else View.GONE
            }
        }
    }
}
