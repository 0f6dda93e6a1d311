package dialog

import android.app.Activity
import com.bumptech.glide.AppGlobals
import android.content.Intent
import android.view.View
import dialog.DeleteFileDialog
import events.FilesChangedEvent
import yc.EventBus
import java.io.File

/**
 * Index 0 deletes the detail screen's file and returns it as the result. Any other index only
 * dismisses the dialog.
 */
class DeleteFileClickListener(private val dialog: DeleteFileDialog, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            0 -> {
                val fileDetailsListener = dialog.listener
                if (fileDetailsListener != null) {
                    val fileDetailActivity = fileDetailsListener.activity
                    // This throws if the detail screen has no fileData.
                    val fileData = fileDetailActivity.fileData!!
                    val file = File(fileData.path)
                    // A file that is still there after a failed delete keeps its records, and the
                    // detail screen stays open.
                    if (file.exists() && !file.delete()) {
                        dialog.dismiss()
                        return
                    }
                    // Records are cleared and FilesChangedEvent is posted also for a file that no
                    // longer existed.
                    AppGlobals.dbDao.deleteAllFileByPath(fileData)
                    AppGlobals.dbDao.deleteRecentFileByPath(fileData)
                    EventBus.getDefault().post(FilesChangedEvent())
                    val intent = Intent().apply {
                        putExtra("result_file_data", fileData)
                    }
                    // -1 is Activity.RESULT_OK. The caller receives the removed entry under
                    // "result_file_data".
                    fileDetailActivity.setResult(Activity.RESULT_OK, intent)
                    fileDetailActivity.finish()
                }
                dialog.dismiss()
            }
            else -> dialog.dismiss()
        }
    }
}
