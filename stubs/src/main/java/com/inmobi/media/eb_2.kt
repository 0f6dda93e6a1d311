// Stand-in for an InMobi internal class (obfuscated eb) (library code not served here): only the members this app calls.
package com.inmobi.media

open class eb_2 {
    companion object {
        @JvmStatic fun c(url: String?, headers: Map<*, *>?, listener: jb_2?) {}
    }
}
