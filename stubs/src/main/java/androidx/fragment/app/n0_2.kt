// Stand-in for androidx.activity's OnBackPressedCallback (obfuscated n0; a = isEnabled) (library code not served here): only the members this app calls.
package androidx.fragment.app

open class n0_2 {
    @JvmField var a: Boolean = false
}
