// Stand-in for a Kwai SDK internal class (obfuscated tl) (library code not served here): only the members this app calls.
package com.kwai.network.image

open class tl {
    companion object {
        @JvmStatic fun a(owner: tl?) {}
    }
}
