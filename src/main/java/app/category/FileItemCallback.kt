/*
 * Handles a tap on one media tile inside a group of files. It routes the tap through the owning
 * SimilarContentItem's selectionCallback, which must be an ActivityEventHandler. The handler's
 * type chooses the host activity. A file that no longer exists on disk is reported with a toast
 * and removed through that activity; otherwise the file is opened, or for some types shown in a
 * properties screen.
 */
package app.category

import com.bumptech.glide.AppGlobals
import android.content.Intent
import android.widget.Toast
import app.filebox.action.ActivityEventHandler
import com.file.manager.toolbox.spfiles.R
import conm.file.box.ui.DuplicateFileActivity
import conm.file.box.ui.FilePropertiesActivity
import conm.file.box.ui.SimilarImagesActivity
import files.FileData
import java.io.File
import ui.filelist.SimilarItemCallback
import ui.filelist.SimilarMediaItemView

class FileItemCallback(val owner:SimilarContentItem, val holder:SimilarContentHolder,
                       val view:SimilarMediaItemView ): SimilarItemCallback{

    // opens the tapped file, or drops it from the list when it no longer exists
    override fun openFile(data: FileData) {
        // Without a selectionCallback a tap does nothing. The cast throws if the callback is any
        // other ItemsSelectionCallback.
        if(owner.selectionCallback!=null){
            val handler=owner.selectionCallback as ActivityEventHandler
            when(handler.type){
                0->{
                    // Type 0 requires a DuplicateFileActivity as target, or the cast throws.
                    val activity=handler.target as DuplicateFileActivity
                    // Existence is checked on every tap, so a file deleted elsewhere is dropped
                    // from the host's list instead of being opened.
                    if(!File(data.path).exists()){
                        Toast.makeText(activity,activity.getString(R.string.toast_file_not_exists), Toast.LENGTH_SHORT).show()
                        activity.removeFiles(arrayListOf(data))
                        return
                    }
                    // Anything not typed Images, Video or Audio goes to FilePropertiesActivity
                    // through the activity's launcher; those three media types fall through to
                    // AppGlobals.openFile.
                    if(data.type!="Images"&&data.type!="Video"&&data.type!="Audio"){
                        val intent=Intent(activity, FilePropertiesActivity::class.java)
                        intent.putExtra("file_data",data)
                        activity.propertiesLauncher.launch(intent)
                        return
                    }
                    AppGlobals.openFile(activity,data)
                }

                else -> {
                    // Every type other than 0 is treated as a SimilarImagesActivity.
                    val activity=handler.target as SimilarImagesActivity
                    if(!File(data.path).exists()){
                        Toast.makeText(activity,activity.getString(R.string.toast_file_not_exists), Toast.LENGTH_SHORT).show()
                        activity.removeFiles(arrayListOf(data))
                        return
                    }
                    // Here only files typed Images are opened; a tap on any other existing file
                    // does nothing.
                    if(data.type=="Images"){
                        AppGlobals.openFile(activity,data)
                    }
                }
            }
        }
    }

}
