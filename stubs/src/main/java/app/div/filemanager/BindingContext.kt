// Stand-in for DivKit's BindingContext (library code not served here): only the members this app calls.
package app.div.filemanager

import android.view.View
import expressions.ExpressionResolver

class BindingContext(val divView: DivView, val expressionResolver: ExpressionResolver) {
    /** The obfuscated gallery binder reads divView as a and expressionResolver as b. */
    val a: DivView get() = divView
    val b: ExpressionResolver get() = expressionResolver

    /** Div2View: keeps image loads alive with the view. */
    open class DivView {
        open class State {
            @JvmField val b: MutableMap<String, Any?> = HashMap()
        }

        open class Component {
            open fun w(): ca.v_2 = ca.v_2()
        }

        /**
         * Empty here, so no load reference is held, while DivKit's Div2View keeps it with the
         * view.
         */
        open fun addLoadReference(reference: Any?, view: View) {
        }

        open fun getCurrentState(): State? = null

        open fun `getDiv2Component$div_release`(): Component = Component()
    }
}
