/*
 * Reacts to taps on file-list rows, chosen by opcode. Opcode 0 hands off to x7_2.a, 1 opens a file
 * menu popup, and 2 toggles select-all over a grid of similar media. Every other value toggles one
 * file's selection in a safe-box or file-add screen. Each branch casts target and argument to its
 * own types, so a mismatched pair throws ClassCastException on click. The listener keeps the view,
 * the item's flag and the owning activity's selection set in step.
 */
package app.dispatch3

import android.view.View

import com.file.manager.toolbox.spfiles.R
import com.inmobi.media.W6
import com.inmobi.media.x7_2

import conm.file.box.ui.SafeBoxActivity
import conm.file.box.ui.SafeFileAddActivity

import app.category.DatePickerHolder
import app.category.FileItemDelegate
import app.category.FileItemHolder
import app.category.SafeFileAddItem
import app.category.SimilarContentHolder
import app.category.SimilarContentItem

import app.filebox.action.ActivityEventHandler
import action.FileMenuEvent

import popup.FileMenuPopup

import ui.filelist.SimilarMediaItemView

// Handles clicks for several list items, chosen by opcode.
class DispatchClickListener(@JvmField val opcode: Int, @JvmField val target: Any, @JvmField val argument: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (opcode) {
            0 -> x7_2.a(target as x7_2, argument as W6, view)
            1 -> {
                val delegate = target as FileItemDelegate
                val holder = argument as FileItemHolder
                // Nothing happens when the delegate has no callback. The popup is anchored to the
                // row's root view.
                delegate.callback?.let { cb ->
                    FileMenuPopup(cb.activity).apply {
                        event = FileMenuEvent(cb.activity, delegate.fileData, 5)
                    }.show(holder.binding.root, false)
                }
            }
            2 -> {
                val delegate = target as SimilarContentItem
                val holder = argument as SimilarContentHolder
                // The flag is flipped first, so the label and every grid child below show the new
                // state. True shows the unselect-all text.
                delegate.allSelected = !delegate.allSelected
                holder.binding.selectAllText.text = if (delegate.allSelected) delegate.context.getString(R.string.text_unselect_all) else delegate.context.getString(R.string.text_select_all)
                for (i in 0 until holder.binding.gridLayout.childCount) {
                    holder.binding.gridLayout.getChildAt(i)?.let {
                        if (it is SimilarMediaItemView) {
                            it.setItemSelected(delegate.allSelected)
                        }
                    }
                }
                // The whole files list is reported whether the tap selected or cleared the group.
                delegate.selectionCallback?.onItemsSelected(delegate.files)
            }
            else -> {
                val delegate = target as SafeFileAddItem
                val holder = argument as DatePickerHolder
                // select is force-unwrapped, so a null value throws NullPointerException here
                // before anything else changes.
                delegate.fileData.select = !delegate.fileData.select!!
                holder.binding.selectIcon.setImageResource(if (delegate.fileData.select!!) R.drawable.iv_file_select else R.drawable.iv_file_unselect)
                delegate.holder?.let { callback ->
                    val handler = callback as ActivityEventHandler
                    when (handler.type) {
                        0 -> {
                            // The file is added to or removed from the activity's set to match the
                            // new flag. A set size of one after the first pick sets actionMode to
                            // revert, and zero after clearing the last pick sets it to add.
                            if (delegate.fileData.select!!) {
                                (handler.target as SafeBoxActivity).selectedIndices.add(delegate.fileData)
                            } else {
                                (handler.target as SafeBoxActivity).selectedIndices.remove(delegate.fileData)
                            }
                            (handler.target as SafeBoxActivity).actionMode.setValue(
                                if ((handler.target as SafeBoxActivity).selectedIndices.size > 0) "revert" else "add"
                            )
                        }
                        else -> {
                            if (delegate.fileData.select!!) {
                                (handler.target as SafeFileAddActivity).selectionSet.add(delegate.fileData)
                            } else {
                                (handler.target as SafeFileAddActivity).selectionSet.remove(delegate.fileData)
                            }
                            (handler.target as SafeFileAddActivity).updateBottomBar()
                        }
                    }
                }
            }
        }
    }
}
