// Stand-in for a Kwai SDK internal class (obfuscated lp) (library code not served here): only the members this app calls.
package com.kwai.network.image

open class lp {
    companion object {
        @JvmStatic fun a(type: Int, message: com.kwai.network.library.crash.model.message.ExceptionMessage?) {}
    }
}
