// Stand-in for Vungle's DownloadRequest (library code not served here): only the members this app calls.
package com.vungle.ads.internal.downloader

open class DownloadRequest
