/*
 * Dialog holding one nullable delete listener, which can be read or written under either property
 * name because both use the same field.
 */
package dialog

import android.app.Dialog
import android.content.Context
import app.filebox.action.DialogDismissListener

/** Delete dialog of the properties screen; DeleteFileClickListener reads the listener. */
class DeleteFileDialog(context: Context) : Dialog(context) {
    var onDeleteListener: DialogDismissListener? = null
    var listener: DialogDismissListener?
        get() = onDeleteListener
        set(value) { onDeleteListener = value }
}
