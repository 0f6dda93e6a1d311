// Stand-in for ExoPlayer2's MediaItem.LiveConfiguration (renamed) (library code not served here): only the members this app calls.
package app.player

open class LiveSettings(targetOffsetMs: Long, minOffsetMs: Long, maxOffsetMs: Long, minPlaybackSpeed: Float, maxPlaybackSpeed: Float) : PlayerBundleable {
    companion object {
        const val FIELD_TARGET_OFFSET_MS = "0"
        const val FIELD_MIN_OFFSET_MS = "1"
        const val FIELD_MAX_OFFSET_MS = "2"
        const val FIELD_MIN_PLAYBACK_SPEED = "3"
        const val FIELD_MAX_PLAYBACK_SPEED = "4"
        /**
         * All zeros here; ExoPlayer's UNSET uses C.TIME_UNSET offsets and C.RATE_UNSET speeds.
         */
        @JvmField val UNSET = LiveSettings(0L, 0L, 0L, 0f, 0f)
        lateinit var CREATOR: PlayerBundleCreator
    }
}
