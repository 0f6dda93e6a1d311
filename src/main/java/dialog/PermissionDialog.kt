/*
 * A dialog that is shown full width and centred, with a transparent window background. Its two
 * buttons share one listener class and are told apart by index. The updater field is left for the
 * listener to read, so it must be set before Allow is tapped.
 */
package dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import app.filebox.action.FileTableUpdater
import com.file.manager.toolbox.spfiles.R

/**
 * Asks for storage access. Allow runs PermissionClickListener 0 with the updater's MainActivity;
 * Cancel only dismisses.
 */
class PermissionDialog(context: Context) : Dialog(context) {
    var updater: FileTableUpdater? = null

    init {
        // A transparent window background lets the inflated layout's own background and corners
        // show instead of the default dialog frame.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        val root = LayoutInflater.from(context).inflate(R.layout.layout_permission_dialog, null, false)
        setContentView(root)
        setCancelable(true)
        // Index 0 tells PermissionClickListener that the Allow button was tapped.
        root.findViewById<TextView>(R.id.btn_confirm).setOnClickListener(PermissionClickListener(this, 0))
        // Index 1 tells PermissionClickListener that the Cancel button was tapped.
        root.findViewById<TextView>(R.id.btn_cancel).setOnClickListener(PermissionClickListener(this, 1))
        // Set after setContentView so that the width and height apply to the final window: full
        // width, with the height wrapping the content.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.CENTER)
    }
}
