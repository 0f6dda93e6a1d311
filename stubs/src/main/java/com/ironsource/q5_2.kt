// Stand-in for an IronSource internal class (obfuscated q5) (library code not served here): only the members this app calls.
package com.ironsource

open class q5_2 {
    companion object {
        @JvmStatic fun L(owner: q5_2?, view: android.view.View?, params: android.widget.FrameLayout.LayoutParams?) {}
    }
}
