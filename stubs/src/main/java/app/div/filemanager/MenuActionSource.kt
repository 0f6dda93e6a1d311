// Stand-in for a DivKit container view that releases its children through a visitor (library code not served here): only the members this app calls.
package app.div.filemanager

open class MenuActionSource(context: android.content.Context) : android.widget.FrameLayout(context) {
    var releaseViewVisitor: Any? = null
}
