// Stand-in for ExoPlayer2's MediaMetadata.Builder (renamed) (library code not served here): only the members this app calls.
package app.player

/**
 * Bare public fields, all null at start, are all this stub has; ExoPlayer2's MediaMetadata.Builder
 * hides its fields behind setters and a build() that returns MediaMetadata.
 */
open class MediaInfoBuilder {
    @JvmField var title: CharSequence? = null
    @JvmField var artist: CharSequence? = null
    @JvmField var albumTitle: CharSequence? = null
    @JvmField var albumArtist: CharSequence? = null
    @JvmField var displayTitle: CharSequence? = null
    @JvmField var subtitle: CharSequence? = null
    @JvmField var description: CharSequence? = null
    @JvmField var artworkData: ByteArray? = null
    @JvmField var artworkDataType: Int? = null
    @JvmField var artworkUri: android.net.Uri? = null
    @JvmField var writer: CharSequence? = null
    @JvmField var composer: CharSequence? = null
    @JvmField var conductor: CharSequence? = null
    @JvmField var genre: CharSequence? = null
    @JvmField var compilation: CharSequence? = null
    @JvmField var station: CharSequence? = null
    @JvmField var extras: android.os.Bundle? = null
    @JvmField var userRating: Rating? = null
    @JvmField var overallRating: Rating? = null
    @JvmField var trackNumber: Int? = null
    @JvmField var totalTrackCount: Int? = null
    @JvmField var folderType: Int? = null
    @JvmField var isBrowsable: Boolean? = null
    @JvmField var isPlayable: Boolean? = null
    @JvmField var recordingYear: Int? = null
    @JvmField var recordingMonth: Int? = null
    @JvmField var recordingDay: Int? = null
    @JvmField var releaseYear: Int? = null
    @JvmField var releaseMonth: Int? = null
    @JvmField var releaseDay: Int? = null
    @JvmField var discNumber: Int? = null
    @JvmField var totalDiscCount: Int? = null
    @JvmField var mediaType: Int? = null
}
