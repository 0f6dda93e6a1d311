// Stand-in for IronSource's AdapterNativeAdViewBinder (library code not served here): only the members this app calls.
package com.ironsource.mediationsdk.adunit.adapter.internal.nativead

open class AdapterNativeAdViewBinder
