// Stand-in for DivKit's BindingContext (library code not served here): only the members this app calls.
package app.div.filemanager

import android.view.View
import expressions.ExpressionResolver

class BindingContext(val divView: DivView, val expressionResolver: ExpressionResolver) {
    /** Div2View: keeps image loads alive with the view. */
    open class DivView {
        open fun addLoadReference(reference: Any?, view: View) {
        }
    }
}
