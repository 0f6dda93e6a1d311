// Stand-in for a Chartboost internal class (obfuscated e6) (library code not served here): only the members this app calls.
package com.chartboost.sdk.impl

open class e6_2 {
    companion object {
        @JvmStatic fun a(owner: e6_2?, view: android.view.View?) {}
    }
}
