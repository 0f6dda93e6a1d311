// Stand-in for an AppLovin ad-view internal class (obfuscated a) (library code not served here): only the members this app calls.
package com.applovin.impl.adview

open class a {
    companion object {
        @JvmStatic fun m(view: a?, first: String?, second: String?) {}
    }
}
