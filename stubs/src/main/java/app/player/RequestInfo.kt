// Stand-in for ExoPlayer2's MediaItem.RequestMetadata (renamed) (library code not served here): only the members this app calls.
package app.player

open class RequestInfo(builder: androidx.appcompat.app.c_2?) : PlayerBundleable {
    companion object {
        const val FIELD_MEDIA_URI = "0"
        const val FIELD_SEARCH_QUERY = "1"
        const val FIELD_EXTRAS = "2"
        @JvmField val EMPTY = RequestInfo(null)
        lateinit var CREATOR: PlayerBundleCreator
    }
}
