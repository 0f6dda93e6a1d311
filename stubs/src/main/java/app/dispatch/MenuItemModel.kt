// Stand-in for DivKit's overflow menu item (library code not served here): only the members this app calls.
package app.dispatch

open class MenuItemModel {
    class Text { fun evaluate(resolver: Any?): Any? = "" }
    val text = Text()
}
