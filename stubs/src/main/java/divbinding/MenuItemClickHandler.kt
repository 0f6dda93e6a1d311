// Stand-in for DivKit's overflow menu item click handler (library code not served here): only the members this app calls.
package divbinding

open class MenuItemClickHandler(hostView: Any?, item: Any?, resolver: Any?, actionBinder: Any?, position: Int)
