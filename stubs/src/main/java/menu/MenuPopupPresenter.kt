// Stand-in for appcompat's MenuPopupHelper (library code not served here): only the members this app calls.
package menu

open class MenuPopupPresenter {
    var anchor: android.view.View? = null
    open fun isShowing(): Boolean = false
    /**
     * Shows nothing here, so isShowing stays false, while appcompat opens the popup.
     */
    open fun showPopup(x: Int, y: Int, useOffsets: Boolean, showTitle: Boolean) {}
}
