// Stand-in for Vungle's VungleInitializer (library code not served here): only the members this app calls.
package com.vungle.ads.internal

open class VungleInitializer {
    companion object {
        @JvmStatic fun a(initializer: VungleInitializer?, error: com.vungle.ads.VungleError?) {}
    }
}
