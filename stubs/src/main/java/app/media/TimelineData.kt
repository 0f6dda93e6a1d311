// Stand-ins for media3's Timeline.Period and Timeline.Window (renamed) (library code not served here): only the members this app calls.
package app.media

open class PeriodData : Bundleable {
    fun set(id: Any?, uid: Any?, windowIndex: Int, durationUs: Long, positionInWindowUs: Long, adPlaybackState: androidx.media3.common.AdPlaybackState?, isPlaceholder: Boolean) {}
}

open class WindowData : Bundleable {
    @JvmField var isPlaceholder: Boolean = false

    /**
     * Stores nothing and returns Unit, while media3's Window.set fills every field and returns the
     * window.
     */
    fun set(
        uid: Any?, mediaItem: androidx.media3.common.MediaItem?, manifest: Any?, presentationStartTimeMs: Long, windowStartTimeMs: Long,
        elapsedRealtimeEpochOffsetMs: Long, isSeekable: Boolean, isDynamic: Boolean, liveConfiguration: LiveConfig?, defaultPositionUs: Long,
        durationUs: Long, firstPeriodIndex: Int, lastPeriodIndex: Int, positionInFirstPeriodUs: Long
    ) {}

    companion object {
        @JvmField val SINGLE_UID = Any()
        @JvmField val PLACEHOLDER_UID = Any()
    }
}
