/*
 * Handles the buttons of a SecretTipDialog: index 0 just dismisses it, while any other index first
 * finishes the callback's activity, when present, and then dismisses.
 */
package dialog

import android.view.View

class ActionDialogClickListener(private val dialog: SecretTipDialog, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            0 -> {
                val callback = dialog.callback
                dialog.dismiss()
            }
            else -> {
                val callback2 = dialog.callback
                callback2?.activity?.finish()
                dialog.dismiss()
            }
        }
    }
}
