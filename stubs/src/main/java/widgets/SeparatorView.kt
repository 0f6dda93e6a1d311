// Stand-in for DivKit's SeparatorView (library code not served here): only the members this app calls.
package widgets

import android.content.Context
import android.view.View

open class SeparatorView(context: Context) : View(context) {
    fun setDividerColor(color: Int) {
    }

    fun setHorizontal(horizontal: Boolean) {
    }
}
