// Stand-in for a Kwai SDK crash-report interface (obfuscated x7) (library code not served here): only the members this app calls.
package com.kwai.network.image

interface x7_2 {
    fun a(type: Int, exceptionMessage: com.kwai.network.library.crash.model.message.ExceptionMessage)
}
