// Stand-in for media3's MediaItem.LiveConfiguration (renamed) (library code not served here): only the members this app calls.
package app.media

open class LiveConfig(targetOffsetMs: Long, minOffsetMs: Long, maxOffsetMs: Long, minPlaybackSpeed: Float, maxPlaybackSpeed: Float) : Bundleable {
    companion object {
        /**
         * Passes zeros, while media3's UNSET uses C.TIME_UNSET and C.RATE_UNSET.
         */
        @JvmField val UNSET = LiveConfig(0L, 0L, 0L, 0f, 0f)
        lateinit var CREATOR: BundleCreator
    }
}
