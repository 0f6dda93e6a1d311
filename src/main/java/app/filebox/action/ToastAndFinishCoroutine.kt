package app.filebox.action

import android.widget.Toast
import com.file.manager.toolbox.spfiles.R
import conm.file.box.ui.SafeFileAddActivity
import kotlinx.coroutines.delay

// Tells the user the file is missing, waits briefly, then closes the screen.
class ToastAndFinishCoroutine(private val activity: SafeFileAddActivity) {
    suspend operator fun invoke() {
        Toast.makeText(activity, activity.getString(R.string.toast_file_not_exists), Toast.LENGTH_SHORT).show()
        // The screen stays open for 1500 ms after the short toast, so this must run inside a
        // coroutine.
        delay(1500)
        activity.finish()
    }
}
