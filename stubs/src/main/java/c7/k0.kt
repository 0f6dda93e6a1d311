// Stand-in for a layout-direction helper (obfuscated c7.k0) (library code not served here): only the members this app calls.
package c7

object k0 {
    @JvmStatic fun V(view: android.view.View): Boolean = false
}
