// Stand-in for an IronSource internal class (obfuscated wl) (library code not served here): only the members this app calls.
package com.ironsource

open class wl {
    companion object {
        @JvmStatic fun Q(owner: wl?, data: com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData?, binder: com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder?) {}
    }
}
