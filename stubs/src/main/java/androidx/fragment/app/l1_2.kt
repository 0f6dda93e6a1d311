// Stand-in for androidx.fragment's FragmentTransitionImpl (obfuscated l1) (library code not served here): only the members this app calls.
package androidx.fragment.app

open class l1_2 {
    companion object {
        @JvmStatic fun g(rect: android.graphics.Rect?, view: android.view.View?) {}
    }
}
