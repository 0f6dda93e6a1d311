// Stand-in for Vungle's DefaultAdLoader metadata callback (library code not served here): only the members this app calls.
package com.vungle.ads.internal.load

open class `DefaultAdLoader$fetchAdMetadata$1` {
    companion object {
        @JvmStatic fun a(loader: DefaultAdLoader?, placement: com.vungle.ads.internal.model.Placement?, response: com.vungle.ads.internal.network.Response?) {}
        @JvmStatic fun b(loader: DefaultAdLoader?, error: Throwable?, placement: com.vungle.ads.internal.model.Placement?) {}
    }
}
