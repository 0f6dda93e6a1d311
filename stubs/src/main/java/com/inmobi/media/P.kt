// Stand-in for an InMobi internal class (obfuscated P) (library code not served here): only the members this app calls.
package com.inmobi.media

open class P {
    companion object {
        @JvmStatic fun a(task: (() -> Unit)?) {}
        @JvmStatic fun b(task: (() -> Unit)?) {}
    }
}
