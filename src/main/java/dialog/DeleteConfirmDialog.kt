/*
 * Asks the user to confirm deleting a set of files, showing their count and total size. The click
 * listeners later read files and callback back from this dialog.
 */
package dialog

import android.app.Dialog
import android.content.Context
import databinding.DeleteDialogBinding
import files.FileData
import fileutil.FormatUtils
import java.util.Arrays

class DeleteConfirmDialog(context: Context) : Dialog(context) {
    lateinit var binding: DeleteDialogBinding
    var callback: SelectionCallback? = null
    lateinit var files: ArrayList<FileData>

    /**
     * Must run before a confirm click, since files is lateinit.
     */
    fun showFileSummary(files: ArrayList<FileData>) {
        this.files = files
        val args = arrayOf<Any>(Integer.valueOf(files.size), FormatUtils.formatFileSize(files.sumOf {
            it.size
        }))
        val format = String.format("Are You Sure You Want To Delete %d file (%s)?", *Arrays.copyOf(args, args.size))
        this.binding.message.text = format
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
