// Stand-in for Vungle's BannerAdImpl (library code not served here): only the members this app calls.
package com.vungle.ads.internal

open class BannerAdImpl
