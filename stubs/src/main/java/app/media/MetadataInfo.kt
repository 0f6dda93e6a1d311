// Stand-in for media3's MediaMetadata (renamed) (library code not served here): only the members this app calls.
package app.media

/**
 * The builder is ignored, while media3 copies its values.
 */
open class MetadataInfo(builder: androidx.media3.common.c_2?) : Bundleable {
    companion object {
        @JvmField val EMPTY = MetadataInfo(null)
        lateinit var CREATOR: BundleCreator
    }
}
