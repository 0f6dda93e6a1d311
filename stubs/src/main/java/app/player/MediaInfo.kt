// Stand-in for ExoPlayer2's MediaMetadata (renamed) (library code not served here): only the members this app calls.
package app.player

/**
 * The builder is ignored, so every instance carries no metadata; ExoPlayer's MediaMetadata copies
 * each builder field.
 */
open class MediaInfo(builder: MediaInfoBuilder?) : PlayerBundleable {
    companion object {
        const val FIELD_TITLE = "0"
        const val FIELD_ARTIST = "1"
        const val FIELD_ALBUM_TITLE = "2"
        const val FIELD_ALBUM_ARTIST = "3"
        const val FIELD_DISPLAY_TITLE = "4"
        const val FIELD_SUBTITLE = "5"
        const val FIELD_DESCRIPTION = "6"
        const val FIELD_USER_RATING = "8"
        const val FIELD_OVERALL_RATING = "9"
        const val FIELD_ARTWORK_DATA = "a"
        const val FIELD_ARTWORK_URI = "b"
        const val FIELD_TRACK_NUMBER = "c"
        const val FIELD_TOTAL_TRACK_COUNT = "d"
        const val FIELD_FOLDER_TYPE = "e"
        const val FIELD_IS_PLAYABLE = "f"
        const val FIELD_RECORDING_YEAR = "g"
        const val FIELD_RECORDING_MONTH = "h"
        const val FIELD_RECORDING_DAY = "i"
        const val FIELD_RELEASE_YEAR = "j"
        const val FIELD_RELEASE_MONTH = "k"
        const val FIELD_RELEASE_DAY = "l"
        const val FIELD_WRITER = "m"
        const val FIELD_COMPOSER = "n"
        const val FIELD_CONDUCTOR = "o"
        const val FIELD_DISC_NUMBER = "p"
        const val FIELD_TOTAL_DISC_COUNT = "q"
        const val FIELD_GENRE = "r"
        const val FIELD_COMPILATION = "s"
        const val FIELD_ARTWORK_DATA_TYPE = "t"
        const val FIELD_STATION = "u"
        const val FIELD_MEDIA_TYPE = "v"
        const val FIELD_IS_BROWSABLE = "w"
        const val FIELD_EXTRAS = "rs"
        @JvmField val EMPTY = MediaInfo(null)
        lateinit var CREATOR: PlayerBundleCreator
    }
}
