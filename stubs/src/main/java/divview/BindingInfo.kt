// Stand-in for DivKit's binding info (library code not served here): only the members this app calls.
package divview

open class BindingInfo {
    var tag: Any? = null
    var data: Any? = null
}
