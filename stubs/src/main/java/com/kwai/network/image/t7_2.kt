// Stand-in for a Kwai SDK internal class (obfuscated t7) (library code not served here): only the members this app calls.
package com.kwai.network.image

open class t7_2 {
    companion object {
        @JvmStatic fun a(error: Throwable?) {}
        @JvmStatic fun a(type: Int, message: com.kwai.network.library.crash.model.message.ExceptionMessage?) {}
    }
}
