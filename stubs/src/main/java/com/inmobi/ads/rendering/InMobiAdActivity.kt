// Stand-in for InMobi's InMobiAdActivity (library code not served here): only the members this app calls.
package com.inmobi.ads.rendering

/**
 * InMobiAdActivity is an Android Activity in InMobi, but this stub extends nothing.
 */
open class InMobiAdActivity {
    companion object {
        @JvmStatic fun a(activity: InMobiAdActivity?) {}
        @JvmStatic fun a(activity: InMobiAdActivity?, view: android.view.View?, event: android.view.MotionEvent?): Boolean = false
        @JvmStatic fun b(activity: InMobiAdActivity?, view: android.view.View?, event: android.view.MotionEvent?): Boolean = false
        @JvmStatic fun c(activity: InMobiAdActivity?, view: android.view.View?, event: android.view.MotionEvent?): Boolean = false
        @JvmStatic fun d(activity: InMobiAdActivity?, view: android.view.View?, event: android.view.MotionEvent?): Boolean = false
    }
}
