// Stand-in for AppLovin's MaxNativeAdView (library code not served here): only the members this app calls.
package com.applovin.mediation.nativeAds

open class MaxNativeAdView {
    companion object {
        @JvmStatic fun b(ad: MaxNativeAd?, view: android.view.View?) {}
    }
}
