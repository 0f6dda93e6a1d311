// Stand-in for appcompat's CascadingMenuPopup (library code not served here): only the members this app calls.
package support

open class FileItem {
    class Child { val popup = MenuPopup() }
    var isShowing: Boolean = false
    val items: MutableList<Child> = ArrayList()
    var anchorView: android.view.View? = null
    lateinit var observer: android.view.ViewTreeObserver
    var layoutListener: android.view.ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * dismiss does nothing here, whereas CascadingMenuPopup dismisses each showing submenu popup.
     */
    open fun dismiss() {}
}
