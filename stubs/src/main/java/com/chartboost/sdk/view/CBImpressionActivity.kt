// Stand-in for Chartboost's CBImpressionActivity (library code not served here): only the members this app calls.
package com.chartboost.sdk.view

/**
 * Chartboost's CBImpressionActivity is an Android Activity, but this stub extends nothing.
 */
open class CBImpressionActivity {
    open fun g() {}
}
