// Stand-in for Vungle's AndroidPlatform (library code not served here): only the members this app calls.
package com.vungle.ads.internal.platform

open class AndroidPlatform {
    companion object {
        @JvmStatic fun b(platform: AndroidPlatform?, consumer: b0.a?) {}
    }
}
