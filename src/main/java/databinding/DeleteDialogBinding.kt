/*
 * Holds the views of one inflated delete dialog; message is another name for textTitle, so text
 * set through message lands in textTitle.
 */
package databinding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/** Views of the delete dialogs (layout_files_delete_dialog, layout_file_properties_delete_dialog). */
class DeleteDialogBinding(
    val root: ConstraintLayout,
    val btnCancel: TextView,
    val btnConfirm: TextView,
    val containerContent: ConstraintLayout,
    val shadowTop: View,
    val textTitle: TextView,
    val kind: Int
) {
    val message: TextView get() = textTitle
}
