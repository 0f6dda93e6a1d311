// Stand-in for a Chartboost internal logger (obfuscated w7) (library code not served here): only the members this app calls.
package com.chartboost.sdk.impl

object w7_2 {
    @JvmStatic fun a(tag: String?, message: String?) {}
    @JvmStatic fun b(tag: String?, message: String?) {}
}
