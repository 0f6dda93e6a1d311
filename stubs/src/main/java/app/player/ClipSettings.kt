// Stand-ins for ExoPlayer2's MediaItem.ClippingConfiguration and ClippingProperties (renamed) (library code not served here): only the members this app calls.
package app.player

open class ClipSettings(builder: app.media.ClipBuilder?) : PlayerBundleable {
    @JvmField var startPositionMs: Long = 0L
    /**
     * Starts at 0 and the builder is ignored; ExoPlayer's unset clipping ends at
     * C.TIME_END_OF_SOURCE.
     */
    @JvmField var endPositionMs: Long = 0L
    @JvmField var relativeToLiveWindow: Boolean = false
    @JvmField var relativeToDefaultPosition: Boolean = false
    @JvmField var startsAtKeyFrame: Boolean = false

    companion object {
        const val FIELD_START_POSITION_MS = "0"
        const val FIELD_END_POSITION_MS = "1"
        const val FIELD_RELATIVE_TO_LIVE_WINDOW = "2"
        const val FIELD_RELATIVE_TO_DEFAULT_POSITION = "3"
        const val FIELD_STARTS_AT_KEY_FRAME = "4"
        @JvmField val UNSET = ClipSettings(null)
        lateinit var CREATOR: PlayerBundleCreator
    }
}

open class ClipProperties(builder: app.media.ClipBuilder?) : ClipSettings(builder) {
    companion object {
        @JvmField val UNSET = ClipProperties(null)
    }
}
