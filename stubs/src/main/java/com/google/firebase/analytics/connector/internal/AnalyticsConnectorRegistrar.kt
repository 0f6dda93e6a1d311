// Stand-in for Firebase's AnalyticsConnectorRegistrar (library code not served here): only the members this app calls.
package com.google.firebase.analytics.connector.internal

open class AnalyticsConnectorRegistrar {
    companion object {
        @JvmStatic fun `_lambda$getComponents$0`(container: androidx.appcompat.widget.m3_2?): Any? = null
    }
}
