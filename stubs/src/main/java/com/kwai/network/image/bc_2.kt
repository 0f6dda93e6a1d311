// Stand-in for the Kwai SDK log helper (obfuscated bc) (library code not served here): only the members this app calls.
package com.kwai.network.image

open class bc_2 {
    companion object {
        @JvmStatic fun a(tag: String?, message: String?) {}
    }
}
