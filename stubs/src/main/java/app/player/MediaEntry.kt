// Stand-in for ExoPlayer2's MediaItem (renamed) (library code not served here): only the members this app calls.
package app.player

/**
 * Keeps none of its arguments, unlike ExoPlayer's MediaItem, which stores them.
 */
open class MediaEntry(mediaId: String?, clipping: ClipProperties?, localConfiguration: Any?, live: LiveSettings?, metadata: MediaInfo?, request: RequestInfo?) : PlayerBundleable {
    companion object {
        const val FIELD_MEDIA_ID = "0"
        const val FIELD_LIVE_CONFIGURATION = "1"
        const val FIELD_MEDIA_METADATA = "2"
        const val FIELD_CLIPPING_PROPERTIES = "3"
        const val FIELD_REQUEST_METADATA = "4"
    }
}
