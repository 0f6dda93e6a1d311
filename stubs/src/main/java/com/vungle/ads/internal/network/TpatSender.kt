// Stand-in for Vungle's TpatSender (library code not served here): only the members this app calls.
package com.vungle.ads.internal.network

open class TpatSender {
    companion object {
        @JvmStatic fun a(sender: TpatSender?, url: String?, other: String?) {}
        @JvmStatic fun b(sender: TpatSender?, url: String?) {}
    }
}
