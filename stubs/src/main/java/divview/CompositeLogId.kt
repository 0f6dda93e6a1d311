// Stand-in for DivKit's CompositeLogId (library code not served here): only the members this app calls.
package divview

open class CompositeLogId {
    var tag: Any? = null
}
