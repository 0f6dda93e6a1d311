// Stand-in for a Chartboost internal class (obfuscated cc) (library code not served here): only the members this app calls.
package com.chartboost.sdk.impl

open class cc_2 {
    companion object {
        @JvmStatic fun b(task: (() -> Unit)?) {}
        @JvmStatic fun c(task: (() -> Unit)?) {}
    }
}
