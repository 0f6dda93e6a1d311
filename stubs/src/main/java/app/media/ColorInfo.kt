// Stand-in for media3's ColorInfo (renamed) (library code not served here): only the members this app calls.
package app.media

/**
 * Arguments are ignored, while media3's ColorInfo keeps them.
 */
open class ColorInfo(colorSpace: Int, colorRange: Int, colorTransfer: Int, hdrStaticInfo: ByteArray?) : Bundleable {
    companion object {
        lateinit var CREATOR: BundleCreator
    }
}
