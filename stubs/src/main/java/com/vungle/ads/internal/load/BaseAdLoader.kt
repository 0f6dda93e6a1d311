// Stand-in for Vungle's BaseAdLoader (library code not served here): only the members this app calls.
package com.vungle.ads.internal.load

open class BaseAdLoader {
    companion object {
        @JvmStatic fun a(loader: BaseAdLoader?) {}
    }
}
