// Stand-in for Kwai SDK's KwaiInterstitialFragment (library code not served here): only the members this app calls.
package com.kwai.network.feature.interstitial.kwai

open class KwaiInterstitialFragment {
    open fun e() {}
}
