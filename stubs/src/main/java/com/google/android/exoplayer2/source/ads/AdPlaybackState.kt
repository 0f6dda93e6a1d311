// Stand-in for ExoPlayer2's AdPlaybackState (library code not served here): only the members this app calls.
package com.google.android.exoplayer2.source.ads

open class AdPlaybackState : app.player.PlayerBundleable {
    companion object {
        @JvmField val z = AdPlaybackState()
        lateinit var F: app.player.PlayerBundleCreator
    }
}
