// Stand-in for DivKit's DivHolderViewMixin (renamed) (library code not served here): only the members this app calls.
package views

/**
 * Keeps binding and drawing state in plain fields; every method here has an empty body.
 */
open class DivViewDelegate {
    open class State {
        @JvmField var isDrawing: Boolean = false
        @JvmField var borderDrawer: DivBorderDrawer? = null
        @JvmField var needClipping: Boolean = false
    }

    open class Animator {
        /**
         * Always false in this stub.
         */
        open fun isAnimating(): Boolean = false
    }

    @JvmField val state = State()
    @JvmField val animator = Animator()
    @JvmField var bindingContext: app.div.filemanager.BindingContext? = null
    @JvmField var div: Any? = null
    @JvmField var subscriptions: List<observers.Subscription?>? = null
    open fun bindView(view: android.view.View) {}
    open fun addSubscription(subscription: observers.Subscription?) {}
    open fun bindDiv(view: android.view.View, expressionResolver: expressions.ExpressionResolver, divVariableBase: app.dispatch.DivVariableBase?) {}
    open fun unbindView(view: android.view.View) {}
    open fun resetState() {}
    open fun onSizeChanged(width: Int, height: Int) {}
    open fun release() {}
    open fun setNeedClipping(needClipping: Boolean) {}
}
