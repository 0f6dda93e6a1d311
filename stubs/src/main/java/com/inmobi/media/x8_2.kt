// Stand-in for an InMobi internal class (obfuscated x8) (library code not served here): only the members this app calls.
package com.inmobi.media

open class x8_2 {
    companion object {
        @JvmStatic fun a(first: L7?, second: O7?) {}
    }
}
