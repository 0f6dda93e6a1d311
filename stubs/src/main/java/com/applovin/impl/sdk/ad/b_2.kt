// Stand-in for an AppLovin ad internal class (obfuscated b) (library code not served here): only the members this app calls.
package com.applovin.impl.sdk.ad

open class b_2 {
    companion object {
        @JvmStatic fun F(ad: com.applovin.impl.tl?): Any? = null
        @JvmStatic fun Q(ad: com.applovin.impl.tl?): Any? = null
        @JvmStatic fun J(ad: com.applovin.impl.tl?): Any? = null
        @JvmStatic fun W(ad: com.applovin.impl.tl?): Any? = null
        @JvmStatic fun B(ad: com.applovin.impl.tl?): Any? = null
        @JvmStatic fun N(ad: com.applovin.impl.tl?): Any? = null
        @JvmStatic fun U(ad: com.applovin.impl.tl?): Any? = null
    }
}
