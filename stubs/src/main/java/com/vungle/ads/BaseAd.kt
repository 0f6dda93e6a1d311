// Stand-in for Vungle's BaseAd (library code not served here): only the members this app calls.
package com.vungle.ads

open class BaseAd {
    companion object {
        @JvmStatic fun b(ad: BaseAd?) {}
    }
}
