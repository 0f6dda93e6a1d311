package action

import android.view.View
import app.dispatch.SearchNavigator
import conm.file.box.ui.FileDownloadActivity

/**
 * FileDownloadActivity's top and bottom bar clicks: 0 back, 1 select all, 2 search, any other id
 * the delete bar.
 */
class ArrangeListener(private val activity: FileDownloadActivity, private val id: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (id) {
            0 -> activity.finish()
            1 -> activity.setSelectMode(!activity.selectMode.value!!)
            2 -> SearchNavigator.openSearch(activity)
            else -> activity.showPopup(null)
        }
    }
}
