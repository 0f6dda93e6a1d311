// Stand-in for an InMobi internal class (obfuscated u0) (library code not served here): only the members this app calls.
package com.inmobi.media

open class u0_2 {
    companion object {
        @JvmStatic fun a(owner: w0_2?, ref: java.lang.ref.WeakReference<*>?) {}
        @JvmStatic fun b(owner: w0_2?, ref: java.lang.ref.WeakReference<*>?) {}
    }
}
