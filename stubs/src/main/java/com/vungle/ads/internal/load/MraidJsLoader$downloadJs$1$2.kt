// Stand-in for Vungle's MraidJsLoader download callback (library code not served here): only the members this app calls.
package com.vungle.ads.internal.load

open class `MraidJsLoader$downloadJs$1$2` {
    companion object {
        @JvmStatic fun a(error: com.vungle.ads.internal.downloader.AssetDownloadListener.DownloadError?, request: com.vungle.ads.internal.downloader.DownloadRequest?, file: java.io.File?) {}
        @JvmStatic fun b(first: java.io.File?, second: java.io.File?, third: java.io.File?) {}
    }
}
