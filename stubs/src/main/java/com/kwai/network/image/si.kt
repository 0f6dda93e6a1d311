// Stand-in for a Kwai SDK internal class (obfuscated si) (library code not served here): only the members this app calls.
package com.kwai.network.image

open class si {
    companion object {
        @JvmStatic fun a(id: Int, request: ug?): Any? = null
    }
}
