// Stand-in for DivKit's DivHolderView (library code not served here): only the members this app calls.
package views

/**
 * Declares the contract Div views implement for binding context, div, drawing, clipping,
 * subscriptions and release.
 */
interface DivHolderView {
    fun bindView(view: android.view.View)
    fun addSubscription(subscription: observers.Subscription?)
    fun isDrawing(): Boolean
    fun getBindingContext(): app.div.filemanager.BindingContext?
    fun getDiv(): app.dispatch.DivBase?
    fun getDivBorderDrawer(): DivBorderDrawer?
    fun getNeedClipping(): Boolean
    fun getSubscriptions(): List<observers.Subscription?>?
    fun isAnimating(): Boolean
    fun bindDiv(view: android.view.View, expressionResolver: expressions.ExpressionResolver, divVariableBase: app.dispatch.DivVariableBase?)
    fun unbindView(view: android.view.View)
    fun resetState()
    fun release()
    fun setBindingContext(bindingContext: app.div.filemanager.BindingContext?)
    fun setDiv(divDataBase: app.dispatch.DivDataBase?)
    fun setDrawing(drawing: Boolean)
    fun setNeedClipping(needClipping: Boolean)
}
