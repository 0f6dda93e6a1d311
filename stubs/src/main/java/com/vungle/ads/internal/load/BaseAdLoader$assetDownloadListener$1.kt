// Stand-in for Vungle's BaseAdLoader asset-download listener (library code not served here): only the members this app calls.
package com.vungle.ads.internal.load

open class `BaseAdLoader$assetDownloadListener$1` {
    companion object {
        @JvmStatic fun b(loader: BaseAdLoader?, request: com.vungle.ads.internal.downloader.DownloadRequest?) {}
    }
}
