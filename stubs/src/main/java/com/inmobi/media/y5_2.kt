// Stand-in for an InMobi internal class (obfuscated y5) (library code not served here): only the members this app calls.
package com.inmobi.media

open class y5_2 {
    companion object {
        @JvmStatic fun a(owner: y5_2?, value: J1?) {}
    }
}
