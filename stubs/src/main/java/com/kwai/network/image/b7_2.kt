// Stand-in for a Kwai SDK internal class (obfuscated b7) (library code not served here): only the members this app calls.
package com.kwai.network.image

open class b7_2 {
    companion object {
        @JvmStatic fun a(task: Runnable?) {}
    }
}
