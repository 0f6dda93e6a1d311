// Stand-in for AppLovin's MaxNativeAd (library code not served here): only the members this app calls.
package com.applovin.mediation.nativeAds

open class MaxNativeAd
