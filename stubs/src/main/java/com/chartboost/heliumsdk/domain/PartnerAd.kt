// Stand-in for Chartboost Helium's PartnerAd (library code not served here): only the members this app calls.
package com.chartboost.heliumsdk.domain

open class PartnerAd
