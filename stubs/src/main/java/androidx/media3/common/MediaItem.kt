// Stand-in for media3's MediaItem (obfuscated fields) (library code not served here): only the members this app calls.
package androidx.media3.common

/**
 * Arguments are ignored, while media3's MediaItem stores them.
 */
open class MediaItem(mediaId: String?, clipping: app.media.ClipProps?, localConfiguration: Any?, live: app.media.LiveConfig?, metadata: app.media.MetadataInfo?) : app.media.Bundleable {
    companion object {
        lateinit var y: app.media.BundleCreator
    }
}
