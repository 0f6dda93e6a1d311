// Stand-in for a DivKit holder applying a pending value later (library code not served here): only the members this app calls.
package app.div.state

open class DeferredStateApplier {
    var pending: Boolean = false
    var value: Any? = null
    open fun applyValue(value: Any?, notify: Boolean) {}
}
