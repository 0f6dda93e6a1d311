// Stand-in for Vungle's AnalyticsClient (library code not served here): only the members this app calls.
package com.vungle.ads

open class AnalyticsClient {
    companion object {
        @JvmStatic fun c(executor: com.vungle.ads.internal.executor.VungleThreadPoolExecutor?) {}
    }
}
