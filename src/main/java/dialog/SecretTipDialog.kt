/*
 * Dialog whose safe box callback also serves as its cancel listener, so both are kept in step.
 */
package dialog

import android.app.Dialog
import android.content.Context
import app.filebox.action.SafeBoxCallback

/**
 * Safe box tip dialog (SafeBoxActivity builds its views). callback and onCancelListener are one
 * property: the cancel button (ActionDialogClickListener 1) and a back-press cancel both reach it.
 */
class SecretTipDialog(context: Context) : Dialog(context) {
    var callback: SafeBoxCallback? = null
    var onCancelListener: SafeBoxCallback?
        get() = callback
        set(value) {
            callback = value
            // The same value is registered as the Dialog's cancel listener, and setting null
            // clears it.
            setOnCancelListener(value)
        }
}
