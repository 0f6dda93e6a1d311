// Stand-in for IronSource's AdapterNativeAdData (library code not served here): only the members this app calls.
package com.ironsource.mediationsdk.ads.nativead

open class AdapterNativeAdData
