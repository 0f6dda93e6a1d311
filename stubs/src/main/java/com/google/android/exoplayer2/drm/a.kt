// Stand-in for ExoPlayer's DefaultDrmSession (renamed) (library code not served here): only the members this app calls.
package com.google.android.exoplayer2.drm

interface a {
    fun e(reason: Int, error: Exception)
}
