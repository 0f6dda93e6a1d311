/*
 * Handles clicks on a file category row, choosing what to do from type. Type 0 opens a
 * FileMenuPopup anchored on the row's containerList, shaped by the activity that the item's holder
 * targets. Any other type toggles the file's selection mark and then reports the file to that
 * holder. Both branches cast item.holder to ActivityEventHandler; type 0 does nothing when the
 * holder is null.
 */
package app.category

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.filebox.action.ActivityEventHandler
import action.FileMenuEvent
import popup.FileMenuPopup
import com.file.manager.toolbox.spfiles.R
import conm.file.box.ui.AppInstalledActivity
import conm.file.box.ui.FileDownloadActivity
import conm.file.box.ui.custom.FileMenuItem

class ItemClickListener(
    val item: FileCategoryItem,
    val holder: FrameHolder,
    val type: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                item.holder?.let { v ->
                    val itemView = holder.binding.containerList
                    v as ActivityEventHandler
                    val fileData = item.fileData
                    // When v.type is 0, the target must be an AppInstalledActivity. Any other
                    // value is cast to FileDownloadActivity, which throws if the target is
                    // something else.
                    when (v.type) {
                        0 -> {
                            val activity = v.target as AppInstalledActivity
                            val popBuilder = FileMenuPopup(activity)
                            // The installed-app menu uses event code 0 and retitles the menu entry
                            // with the uninstall string. The other branch uses code 3 and keeps
                            // the default title.
                            popBuilder.event = FileMenuEvent(activity, fileData, 0)
                            (popBuilder.binding!!.value as FileMenuItem).setTitle(
                                (popBuilder.value as Context).getString(R.string.text_uninstall)
                            )
                            popBuilder.show(itemView, false)
                        }

                        else -> {
                            val activity = v.target as FileDownloadActivity
                            val popBuilder = FileMenuPopup(activity)
                            popBuilder.event = FileMenuEvent(activity, fileData, 3)
                            popBuilder.show(itemView, true)
                        }
                    }
                }
            }

            else -> {
                val fileData = item.fileData
                val select = fileData.select
                // A null select leaves both the flag and the icon unchanged, yet the holder below
                // is still notified. For example, true becomes false and shows the unselected
                // drawable.
                if (select != null) {
                    val toggled = !select
                    fileData.select = toggled
                    holder.binding.listBtnSelect.setImageResource(
                        if (toggled) R.drawable.iv_file_select
                        else R.drawable.iv_file_unselect
                    )
                }
                // Runs after the new select value is stored, so the handler sees the updated state
                // whether or not a toggle happened.
                item.holder?.let { v ->
                    (v as ActivityEventHandler).onFileSelected(fileData)
                }
            }
        }
    }
}
