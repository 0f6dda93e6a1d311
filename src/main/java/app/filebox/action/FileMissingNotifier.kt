/*
 * Tells the user the file is gone, waits 1.5 seconds, then closes FileDownloadActivity. show must
 * be called from a coroutine.
 */
package app.filebox.action

import android.widget.Toast
import com.file.manager.toolbox.spfiles.R
import conm.file.box.ui.FileDownloadActivity
import kotlinx.coroutines.delay

class FileMissingNotifier(private val activity: FileDownloadActivity) {
    suspend fun show() {
        val string = activity.getString(R.string.toast_file_not_exists)
        Toast.makeText(activity, string, Toast.LENGTH_SHORT).show()
        delay(1500L)
        activity.finish()
    }
}
