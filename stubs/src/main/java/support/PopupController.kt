// Stand-in for appcompat's StandardMenuPopup (library code not served here): only the members this app calls.
package support

open class PopupController {
    var isShowing: Boolean = false
    val popup = MenuPopup()
    var anchorView: android.view.View? = null
    lateinit var observer: android.view.ViewTreeObserver
    var layoutListener: android.view.ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * dismiss does nothing here, whereas StandardMenuPopup dismisses its popup window when it is
     * showing.
     */
    open fun dismiss() {}
}
