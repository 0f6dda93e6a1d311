// Stand-in for Material's ViewUtils.OnApplyWindowInsetsListener (library code not served here): only the members this app calls.
package viewinsets

import android.view.View

interface InsetsListener {
    fun onApplyInsets(view: View, insets: InsetsSnapshot): InsetsSnapshot
}
