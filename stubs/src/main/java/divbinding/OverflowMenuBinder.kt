// Stand-in for DivKit's overflow menu binder (library code not served here): only the members this app calls.
package divbinding

open class OverflowMenuBinder {
    class BindingScope {
    var hostView: Any? = null
    var resolver: Any? = null
    }
    val bindingScope = BindingScope()
    var items: List<Any?> = ArrayList()
    var actionBinder: Any? = null
}
