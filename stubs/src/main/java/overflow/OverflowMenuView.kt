// Stand-in for DivKit's overflow menu view (library code not served here): only the members this app calls.
package overflow

open class OverflowMenuView {
    var menuProvider: Any? = null
}
