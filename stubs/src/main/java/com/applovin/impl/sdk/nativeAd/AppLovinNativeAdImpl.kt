// Stand-in for AppLovin's AppLovinNativeAdImpl (library code not served here): only the members this app calls.
package com.applovin.impl.sdk.nativeAd

open class AppLovinNativeAdImpl {
    companion object {
        @JvmStatic fun x(ad: com.applovin.impl.tl?): Any? = null
    }
}
