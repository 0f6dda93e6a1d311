// Stand-in for ExoPlayer2's Timeline.Period (renamed) (library code not served here): only the members this app calls.
package app.player

open class PeriodInfo : PlayerBundleable {
    /**
     * Empty body, so nothing is stored; ExoPlayer's Period.set keeps every argument and returns
     * the period.
     */
    fun set(id: Any?, uid: Any?, windowIndex: Int, durationUs: Long, positionInWindowUs: Long, adPlaybackState: com.google.android.exoplayer2.source.ads.AdPlaybackState?, isPlaceholder: Boolean) {}

    companion object {
        const val FIELD_WINDOW_INDEX = "0"
        const val FIELD_DURATION_US = "1"
        const val FIELD_POSITION_IN_WINDOW_US = "2"
        const val FIELD_PLACEHOLDER = "3"
        const val FIELD_AD_PLAYBACK_STATE = "4"
    }
}
