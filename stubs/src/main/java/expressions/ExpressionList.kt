// Stand-in for DivKit's ExpressionList (library code not served here): only the members this app calls.
package expressions

import observers.Subscription

open class ExpressionList(private val values: List<Int>) {
    open fun evaluateAll(resolver: ExpressionResolver): List<Int> = values

    open fun observeAll(resolver: ExpressionResolver, callback: (Any) -> Unit): Subscription = Subscription.EMPTY
}
