// Stand-in for DivKit's SelectView (library code not served here): only the members this app calls.
package selectview

open class SelectView(context: android.content.Context) : android.view.View(context) {
    var focusTracker: Any? = null
    lateinit var popupWindow: androidx.appcompat.widget.ListPopupWindow
}
