// Stand-in for IronSource's LevelPlayNativeAd (library code not served here): only the members this app calls.
package com.ironsource.mediationsdk.ads.nativead

open class LevelPlayNativeAd {
    companion object {
        @JvmStatic fun d(ad: LevelPlayNativeAd?) {}
        @JvmStatic fun b(ad: LevelPlayNativeAd?, error: com.ironsource.mediationsdk.logger.IronSourceError?) {}
    }
}
