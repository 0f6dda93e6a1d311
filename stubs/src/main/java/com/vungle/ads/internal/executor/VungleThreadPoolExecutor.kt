// Stand-in for Vungle's VungleThreadPoolExecutor (library code not served here): only the members this app calls.
package com.vungle.ads.internal.executor

open class VungleThreadPoolExecutor
