// Stand-in for DivKit's GridContainer (library code not served here): only the members this app calls.
package divwidgets

open class GridContainerView {
    open fun setColumnCount(count: Int) {}
}
