// Stand-in for a Chartboost internal class (obfuscated d) (library code not served here): only the members this app calls.
package com.chartboost.sdk.impl

open class d_2 {
    companion object {
        @JvmStatic fun a(callback: com.chartboost.sdk.callbacks.AdCallback?, ad: com.chartboost.sdk.ads.Ad?, message: String?) {}
    }
}
