// Stand-in for Vungle's UnclosedAdDetector (library code not served here): only the members this app calls.
package com.vungle.ads.internal.session

open class UnclosedAdDetector {
    companion object {
        @JvmStatic fun a(detector: UnclosedAdDetector?) {}
        @JvmStatic fun b(detector: UnclosedAdDetector?, value: String?) {}
    }
}
