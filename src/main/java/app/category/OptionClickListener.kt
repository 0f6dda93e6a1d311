/*
 * One click listener class serves two controls on a category file row, told apart by type. Type 0
 * opens a file menu popup anchored to the row. Any other value toggles the file's selection flag
 * and its icon. owner.fileInfo and owner.callback are read when the click happens, so the values
 * current at that moment are used.
 */
package app.category

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.filebox.action.FileActionHandler
import action.FileMenuEvent
import popup.FileMenuPopup
import com.file.manager.toolbox.spfiles.R
import conm.file.box.ui.BigFileActivity
import conm.file.box.ui.FileCategoryActivity
import conm.file.box.ui.FileRecentActivity

class OptionClickListener(val owner:CategoryContentItem,val holder:FrameViewHolder, val type:Int):
    View.OnClickListener{
    override fun onClick(v: View?) {
        when(type){
            0->{//show the options popup of the file, anchored to its row
                // If there is no callback, the popup is never shown.
                if(owner.callback!=null){
                    val anchorView=holder.binding.containerList
                    // The callback must be a FileActionHandler, or this cast throws.
                    val handler=owner.callback as FileActionHandler
                    val fileData=owner.fileInfo
                    // The handler's host must match its kind, or the cast throws. Each host gets
                    // its own third FileMenuEvent argument: 1, 2 or 4.
                    when(handler.mode){
                        0->{
                            val activity=handler.host as BigFileActivity
                            val popup=FileMenuPopup(activity)
                            popup.event=FileMenuEvent(activity,fileData,1)
                            popup.show(anchorView,true)
                        }

                        1->{
                            val activity=handler.host as FileCategoryActivity
                            val popup=FileMenuPopup(activity)
                            popup.event=FileMenuEvent(activity,fileData,2)
                            popup.show(anchorView,true)
                        }

                        else->{
                            val activity=handler.host as FileRecentActivity
                            val popup=FileMenuPopup(activity)
                            popup.event=FileMenuEvent(activity,fileData,4)
                            popup.show(anchorView,true)
                        }
                    }
                }
            }

            else -> {//select and unselect file
                val fileData=owner.fileInfo

                // A null select flag is left null and the icon is not changed, but selectFile
                // below is still called.
                if(fileData.select!=null){
                    // For example, true becomes false and the icon switches to iv_file_unselect.
                    val value=!fileData.select!!
                    fileData.select=value
                    holder.binding.listBtnSelect
                        .setImageResource(if(value) R.drawable.iv_file_select else R.drawable.iv_file_unselect)

                }

                // The callback is told after the flag has flipped, so it sees the new value.
                if(owner.callback!=null){
                    owner.callback!!.selectFile(fileData)
                }
            }
        }
    }
}
