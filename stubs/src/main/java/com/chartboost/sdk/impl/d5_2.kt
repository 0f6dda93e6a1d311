// Stand-in for a Chartboost internal class (obfuscated d5) (library code not served here): only the members this app calls.
package com.chartboost.sdk.impl

open class d5_2 {
    companion object {
        @JvmStatic fun a(handler: Thread.UncaughtExceptionHandler?, thread: Thread?, throwable: Throwable?) {}
    }
}
