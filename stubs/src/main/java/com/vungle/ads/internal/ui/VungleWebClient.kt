// Stand-in for Vungle's VungleWebClient (library code not served here): only the members this app calls.
package com.vungle.ads.internal.ui

open class VungleWebClient {
    companion object {
        @JvmStatic fun b(client: VungleWebClient?, webView: android.webkit.WebView?) {}
    }
}
