// Stand-in for Vungle's ActivityManager (library code not served here): only the members this app calls.
package com.vungle.ads.internal.util

open class ActivityManager {
    companion object {
        @JvmStatic fun b(manager: ActivityManager?) {}
        @JvmStatic fun a(context: android.content.Context?, manager: ActivityManager?) {}
    }
}
