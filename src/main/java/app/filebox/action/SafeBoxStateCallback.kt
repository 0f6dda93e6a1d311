/*
 * Feeds job results and UI state back into a SafeBoxActivity, with the constructor's mode choosing
 * how the single argument is read. Mode 1 shows or hides the selection panel, and mode 2 hides the
 * action button or sets its label. Every other mode treats the argument as a file list: it clears
 * the selection, passes the list to SafeBoxActivity.updateSelection and posts a FilesChangedEvent
 * through EventBus. Mode 0 also deletes the list's box records first. The same mode is read in
 * both invoke and onFilesChanged, so it must stay fixed for each instance.
 */
package app.filebox.action

import android.view.View
import com.bumptech.glide.AppGlobals
import com.file.manager.toolbox.spfiles.R
import conm.file.box.ui.SafeBoxActivity
import events.FilesChangedEvent
import files.FileData
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import yc.EventBus

class SafeBoxStateCallback(
    private val activity: SafeBoxActivity,
    private val mode: Int
) : (Any?) -> Unit {

    /**
     * Mode 0 and any mode above 2 both take the argument as a changed file list; each mode casts
     * p, so a wrong type throws ClassCastException.
     */
    override fun invoke(p: Any?): Unit = when (mode) {
        0 -> { onFilesChanged(p as ArrayList<FileData>); Unit }
        1 -> {
                // The cast also smart-casts p. True shows the panel, and false uses GONE, which
                // also gives up its layout space.
                p as Boolean; activity.binding.selectionPanel.visibility = if (p) View.VISIBLE else View.GONE; Unit
        }
        // Hides the action button or sets its label and shows it
        2 -> {
            val str = p as String?
            if (str == "gone") {
                activity.binding.actionLayout.visibility = View.GONE
            } else {
                // A null or unknown label keeps the previous text but still shows the layout.
                when (str) {
                    "add"   -> activity.binding.actionButton.text = activity.getString(R.string.text_add)
                    "ok"    -> activity.binding.actionButton.text = activity.getString(R.string.text_ok)
                    "revert"-> activity.binding.actionButton.text =
                        activity.getString(R.string.text_revert_to_album)
                }
                activity.binding.actionLayout.visibility = View.VISIBLE
            }; Unit
        }
        else -> { onFilesChanged(p as ArrayList<FileData>); Unit }
    }

    fun onFilesChanged(list: ArrayList<FileData>) {
        // Selection is cleared before updateSelection, so it starts from an empty set.
        activity.selectedIndices.clear()
        SafeBoxActivity.updateSelection(activity, list)
        when (mode) {
            0 -> {
                // Only mode 0 deletes the stored records; the other modes just post the change
                // event.
                AppGlobals.dbDao
                    .deleteBoxFileRecords(list)
                EventBus.getDefault().post(FilesChangedEvent())
            }

            else -> {
                EventBus.getDefault().post(FilesChangedEvent())
            }
        }
    }

}
