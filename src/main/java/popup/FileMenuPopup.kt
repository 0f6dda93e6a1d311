/*
 * The same class serves both as the controller and as the holder of the inflated rows. The
 * activity constructor inflates the menu, builds an inner instance holding the delete, select and
 * properties rows, and wires each row to FileMenuClickListener by index. show is called on the
 * outer instance only.
 */
package popup

import action.FileMenuEvent
import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.file.manager.toolbox.spfiles.R
import conm.file.box.ui.custom.FileMenuItem
import dialog.FileMenuClickListener

/**
 * The per-file popup menu: Select, Properties, Delete (or Uninstall). Built with an activity, value
 * is that activity and binding holds the rows; in binding itself value is the third row.
 */
class FileMenuPopup private constructor(
    val value: Any,
    val root: View?,
    val itemSelect: FileMenuItem?,
    val itemOpen: FileMenuItem?
) {
    /**
     * Left null by this class.
     */
    var event: FileMenuEvent? = null
    var popupWindow: PopupWindow? = null
    var binding: FileMenuPopup? = null

    /**
     * Passes the activity as value, with null views, to the primary constructor, then fills
     * binding and popupWindow.
     */
    constructor(activity: Activity) : this(activity, null, null, null) {
        val view = LayoutInflater.from(activity).inflate(R.layout.layout_file_menu_popup, null, false)
        val rows = FileMenuPopup(
            view.findViewById<FileMenuItem>(R.id.item_delete), view,
            view.findViewById(R.id.item_select), view.findViewById(R.id.item_properties)
        )
        binding = rows
        // Listener indices are 0 for Select, 1 for Properties and 2 for the third row.
        rows.itemSelect!!.setOnClickListener(FileMenuClickListener(this, 0))
        rows.itemOpen!!.setOnClickListener(FileMenuClickListener(this, 1))
        (rows.value as FileMenuItem).setOnClickListener(FileMenuClickListener(this, 2))
        // The last argument makes the popup focusable, so it takes key input while it is open.
        popupWindow = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
    }

    /** Drops down under the anchor's end; the Select row only when showSelect. */
    fun show(anchor: View, showSelect: Boolean) {
        // binding is null on the inner rows instance, so calling show there throws a
        // NullPointerException.
        binding!!.itemSelect!!.visibility = if (showSelect) View.VISIBLE else View.GONE
        // Gravity.END lines up the popup's end edge with the anchor's end, with zero offsets.
        popupWindow!!.showAsDropDown(anchor, 0, 0, Gravity.END)
    }
}
