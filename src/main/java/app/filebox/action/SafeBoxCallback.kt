/*
 * Closes the held SafeBoxActivity when a dialog using this listener is cancelled, and the dialog
 * argument itself is never read.
 */
package app.filebox.action

import android.content.DialogInterface
import conm.file.box.ui.SafeBoxActivity

/** The PIN item's link to SafeBoxActivity, and the tip dialog's cancel listener: cancelling leaves the screen. */
class SafeBoxCallback(val activity: SafeBoxActivity) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        activity.finish()
    }
}
