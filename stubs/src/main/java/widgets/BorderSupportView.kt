// Stand-in for DivKit's DivBorderSupports (library code not served here): only the members this app calls.
package widgets

import android.view.View
import app.dispatch.DivVariableBase
import expressions.ExpressionResolver

interface BorderSupportView {
    fun setBorder(view: View, resolver: ExpressionResolver, border: DivVariableBase?)
}
