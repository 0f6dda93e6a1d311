// Stand-in for appcompat's AppCompatSpinner.DropdownPopup (obfuscated s0) (library code not served here): only the members this app calls.
package androidx.appcompat.widget

open class s0_2 {
    lateinit var Z: android.view.View
    val X = android.graphics.Rect()
    open fun p() {}
    /**
     * Does nothing; the library popup opens on show.
     */
    open fun show() {}
    open fun dismiss() {}
}
