// Stand-in for a Chartboost internal class (obfuscated x1) (library code not served here): only the members this app calls.
package com.chartboost.sdk.impl

open class x1_2 {
    companion object {
        @JvmStatic fun a(owner: ya_2?, view: android.view.View?, event: android.view.MotionEvent?): Boolean = false
    }
}
