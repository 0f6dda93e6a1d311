// Stand-in for Vungle's ImageLoader (library code not served here): only the members this app calls.
package com.vungle.ads.internal.util

open class ImageLoader {
    companion object {
        @JvmStatic fun a(url: String?, loader: ImageLoader?, callback: kotlin.jvm.functions.Function1<*, *>?) {}
    }
}
