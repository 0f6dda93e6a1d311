// Stand-in for appcompat's AppCompatSpinner (obfuscated u0) (library code not served here): only the members this app calls.
package androidx.appcompat.widget

open class u0_2(context: android.content.Context) : android.view.View(context) {
    interface SpinnerPopup {
    fun a(): Boolean
    fun i(textDirection: Int, textAlignment: Int)
    }
    lateinit var internalPopup: SpinnerPopup
    lateinit var y: SpinnerPopup
}
