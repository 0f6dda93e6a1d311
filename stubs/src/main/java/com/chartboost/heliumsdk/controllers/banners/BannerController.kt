// Stand-in for Chartboost Helium's BannerController (library code not served here): only the members this app calls.
package com.chartboost.heliumsdk.controllers.banners

open class BannerController {
    companion object {
        @JvmStatic fun a(controller: BannerController?, partnerAd: com.chartboost.heliumsdk.domain.PartnerAd?, cachedAd: com.chartboost.heliumsdk.domain.CachedAd?) {}
    }
}
