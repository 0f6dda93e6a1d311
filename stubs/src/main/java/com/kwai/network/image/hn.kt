// Stand-in for a Kwai SDK internal class (obfuscated hn) (library code not served here): only the members this app calls.
package com.kwai.network.image

open class hn {
    companion object {
        @JvmStatic fun a(owner: hn?, value: gn.a?) {}
    }
}
