// Stand-in for Vungle's AssetDownloader (library code not served here): only the members this app calls.
package com.vungle.ads.internal.downloader

open class AssetDownloader {
    companion object {
        @JvmStatic fun a(downloader: AssetDownloader?, request: DownloadRequest?, listener: AssetDownloadListener?) {}
    }
}
