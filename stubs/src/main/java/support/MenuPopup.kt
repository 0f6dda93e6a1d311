// Stand-in for appcompat's MenuPopupWindow as held by its menu popups (library code not served here): only the members this app calls.
package support

open class MenuPopup {
    var R_2: Boolean = false
    /**
     * show does nothing here, whereas appcompat's popup window puts itself on screen.
     */
    open fun show() {}
}
