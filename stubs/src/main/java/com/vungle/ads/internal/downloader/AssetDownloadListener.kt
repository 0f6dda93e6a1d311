// Stand-in for Vungle's AssetDownloadListener (library code not served here): only the members this app calls.
package com.vungle.ads.internal.downloader

interface AssetDownloadListener {
    open class DownloadError
}
