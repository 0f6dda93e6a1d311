/*
 * Handles a click on the file category screen by actionId: 0 closes the screen, 1 flips selection
 * mode, 2 opens search, and any other id runs performOperation with null.
 */
package app.filebox.action

import android.view.View
import app.dispatch.SearchNavigator
import conm.file.box.ui.FileCategoryActivity

class FileCategoryClickListener (val activity: FileCategoryActivity, val actionId: Int):View.OnClickListener {
    override fun onClick(view: View?) {

        when (actionId) {
            0-> {
                activity.finish()
            }
            1-> {
                // The !! throws if selectionMode has no value yet.
                activity.setSelectionMode(!activity.selectionMode.value!!)
            }
            2-> {
                SearchNavigator.openSearch(activity)
            }
            else-> {
                activity.performOperation(null)
            }

        }

    }


}
