// Stand-in for an InMobi internal class (obfuscated T1) (library code not served here): only the members this app calls.
package com.inmobi.media

open class T1 {
    companion object {
        @JvmStatic fun a(owner: N1?, target: T1?, handler: android.os.Handler?) {}
    }
}
