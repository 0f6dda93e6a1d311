/*
 * A Runnable that sets a FileSearchActivity view's visibility from a result count. Mode 0 shows
 * its view only when the count is zero or less. Any other mode shows a different view only when
 * the count is positive.
 */
package app.filebox.action

import android.view.View
import conm.file.box.ui.FileSearchActivity

class SearchResultVisibility(
    private val activity: FileSearchActivity,
    private val resultCount: Int,
    private val mode: Int
) : Runnable {

    override fun run() {
        when(mode) {
            0 -> activity.binding.c.visibility = if (resultCount <= 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
            else -> {
                activity.binding.i.visibility = if (resultCount > 0) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        }
    }
}
