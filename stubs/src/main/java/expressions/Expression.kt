// Stand-in for DivKit's Expression (library code not served here): only the members this app calls.
package expressions

import observers.Subscription

open class Expression(private val value: Any) {
    open fun evaluate(resolver: ExpressionResolver): Any = value

    open fun observe(resolver: ExpressionResolver, callback: (Any) -> Unit): Subscription = Subscription.EMPTY
}
