/*
 * Shows the activity's title only after the watched view scrolls past 200 pixels: at scrollY 201
 * it is VISIBLE, and at 200 or less it is GONE.
 */
package app.filebox.action

import android.view.View
import conm.file.box.ui.DuplicateFinderActivity

class DuplicateFinderScrollListener(
    private val activity: DuplicateFinderActivity
) : View.OnScrollChangeListener {

    override fun onScrollChange(v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        activity.binding.tvTitle.let {
            it.visibility = if (scrollY > 200) View.VISIBLE else View.GONE
        }
    }
}
