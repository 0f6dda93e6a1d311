/*
 * A single click listener for the file properties screen, where mode chooses the action. 0 closes
 * the screen, 1 builds and shows a delete confirmation dialog, 2 opens the file, and any other
 * mode uninstalls the app named by the file's package. The dialog is built by hand: the layout is
 * inflated and each required child is looked up, with a missing one throwing. Rounded shapes are
 * then applied through VersatileHolder before the buttons get DeleteFileClickListener, mode 0 for
 * confirm and 1 for cancel.
 */
package app.filebox.action

import com.bumptech.glide.AppGlobals
import androidx.viewbinding.ViewBindings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.file.manager.toolbox.spfiles.R
import conm.file.box.ui.FilePropertiesActivity
import dialog.DeleteFileDialog
import dialog.DeleteFileClickListener
import databinding.DeleteDialogBinding
import app.installation.VersatileHolder
import app.shape.GradientDirection

class FilePropertiesClickListener(private val activity: FilePropertiesActivity, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                activity.finish()
            }
            1 -> {
                val dialog = DeleteFileDialog(activity)
                // A transparent window background lets only the rounded shapes drawn below show,
                // instead of the dialog's default frame.
                dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                // Inflating with no parent drops the root's own layout width and height, which is
                // why the window size is set explicitly further down.
                val root = LayoutInflater.from(dialog.context)
                    .inflate(R.layout.layout_file_properties_delete_dialog, null, false)

                // Fails the same way a generated view binding does when a required child is absent
                fun missingView(id: Int): Nothing =
                    throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

                val btnCancel = ViewBindings.findChildViewById(root, R.id.btn_cancel) as TextView?
                    ?: missingView(R.id.btn_cancel)
                val btnConfirm = ViewBindings.findChildViewById(root, R.id.btn_confirm) as TextView?
                    ?: missingView(R.id.btn_confirm)
                val container = ViewBindings.findChildViewById(root, R.id.container_content) as ConstraintLayout?
                    ?: missingView(R.id.container_content)
                ViewBindings.findChildViewById(root, R.id.iv_icon) as ImageView?
                    ?: missingView(R.id.iv_icon)
                val shadowTop = ViewBindings.findChildViewById(root, R.id.shadow_top) as View?
                    ?: missingView(R.id.shadow_top)
                val textTitle = ViewBindings.findChildViewById(root, R.id.text_title) as TextView?
                    ?: missingView(R.id.text_title)

                val rootLayout = root as ConstraintLayout
                DeleteDialogBinding(rootLayout, btnCancel, btnConfirm, container, shadowTop, textTitle, 0)
                dialog.setContentView(rootLayout)
                dialog.setCancelable(true)

                val containerShape = VersatileHolder.forView(container)
                // The container gets 30-unit corners on a white fill. The top shadow uses the same
                // 30 radius on its first two corners only, plus a gradient, so its rounding
                // matches the container.
                containerShape.setCornerRadius(30.0f)
                containerShape.setBackgroundColorRes(R.color.white)
                val shadowShape = VersatileHolder.forView(shadowTop)
                shadowShape.setCornerRadii(floatArrayOf(30.0f, 30.0f, 0.0f, 0.0f))
                shadowShape.setGradientColors(arrayOf("#FFD2D2", "#FFFFFF"), GradientDirection.TOP)
                val confirmShape = VersatileHolder.forView(btnConfirm)
                confirmShape.setCornerRadius(24.0f)
                confirmShape.setBackgroundColorHex("#FF4A4A")

                btnConfirm.setOnClickListener(DeleteFileClickListener(dialog, 0))
                btnCancel.setOnClickListener(DeleteFileClickListener(dialog, 1))
                val dialogWindow = dialog.window
                if (dialogWindow != null) {
                    dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    dialogWindow.setGravity(Gravity.CENTER)
                }
                dialog.show()
                dialog.onDeleteListener = DialogDismissListener(activity)
            }
            2 -> {
                // The non-null assertion throws if the screen has no FileData.
                val fileData = activity.fileData!!
                AppGlobals.openFile(activity, fileData)
            }
            else -> {
                // Uninstall quietly does nothing when there is no file data or no package name.
                val fileData = activity.fileData
                if (fileData != null) {
                    val packageName = fileData.packageName
                    if (packageName != null) {
                        AppGlobals.uninstallApp(activity, packageName)
                    }
                }
            }
        }
    }
}
