// Stand-in for DivKit's DivBackgroundBinder observer extensions (library code not served here): only the members this app calls.
package extensions

import app.dispatch.DivRadialGradientCenter
import app.subscription.SubscriptionHolder
import expressions.ExpressionResolver

object ExpressionObservers {
    @JvmStatic
    fun observeCenter(
        subscriptions: SubscriptionHolder,
        center: DivRadialGradientCenter,
        resolver: ExpressionResolver,
        callback: (Any) -> Unit
    ) {
    }
}
