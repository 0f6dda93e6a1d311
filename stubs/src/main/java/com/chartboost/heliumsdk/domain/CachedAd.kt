// Stand-in for Chartboost Helium's CachedAd (library code not served here): only the members this app calls.
package com.chartboost.heliumsdk.domain

open class CachedAd
