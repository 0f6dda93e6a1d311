// Stand-in for an AppLovin network internal class (obfuscated b) (library code not served here): only the members this app calls.
package com.applovin.impl.sdk.network

open class b_2 {
    companion object {
        @JvmStatic fun e(network: b_2?, request: d_2?, listener: com.applovin.sdk.AppLovinPostbackListener?) {}
    }
}
