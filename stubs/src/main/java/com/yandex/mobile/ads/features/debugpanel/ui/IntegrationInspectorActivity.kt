// Stand-in for Yandex mobile-ads' IntegrationInspectorActivity (library code not served here): only the members this app calls.
package com.yandex.mobile.ads.features.debugpanel.ui

open class IntegrationInspectorActivity {
    companion object {
        @JvmStatic fun d(activity: IntegrationInspectorActivity?, view: android.view.View?) {}
    }
}
