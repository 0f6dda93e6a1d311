// Stand-in for Vungle's BannerAdImpl ad-play callback (library code not served here): only the members this app calls.
package com.vungle.ads.internal

open class `BannerAdImpl$adPlayCallback$1` {
    companion object {
        @JvmStatic fun e(ad: BannerAdImpl?, error: com.vungle.ads.VungleError?) {}
    }
}
