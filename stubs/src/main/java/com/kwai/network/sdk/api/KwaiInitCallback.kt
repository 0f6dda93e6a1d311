// Stand-in for Kwai SDK's KwaiInitCallback (library code not served here): only the members this app calls.
package com.kwai.network.sdk.api

interface KwaiInitCallback {
    fun onSuccess()
}
