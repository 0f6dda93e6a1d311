// Stand-in for IronSource's IronSourceThreadManager (library code not served here): only the members this app calls.
package com.ironsource.environment.thread

open class IronSourceThreadManager {
    companion object {
        @JvmStatic fun c(latch: java.util.concurrent.CountDownLatch?) {}
        @JvmStatic fun b(task: Runnable?, latch: java.util.concurrent.CountDownLatch?) {}
    }
}
