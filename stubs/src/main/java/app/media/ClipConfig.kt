// Stand-ins for media3's MediaItem.ClippingConfiguration, its Builder and ClippingProperties (renamed; ExoPlayer2's copy fills the same builder) (library code not served here): only the members this app calls.
package app.media

open class ClipBuilder {
    @JvmField var startPositionMs: Long = 0L
    /**
     * Defaults to 0 here, while media3's builder starts at C.TIME_END_OF_SOURCE, which means play
     * to the end.
     */
    @JvmField var endPositionMs: Long = 0L
    @JvmField var relativeToLiveWindow: Boolean = false
    @JvmField var relativeToDefaultPosition: Boolean = false
    @JvmField var startsAtKeyFrame: Boolean = false
}

open class ClipConfig(builder: ClipBuilder?) : Bundleable {
    companion object {
        lateinit var CREATOR: BundleCreator
    }
}

open class ClipProps(builder: ClipBuilder?) : ClipConfig(builder) {
    companion object {
        @JvmField val UNSET = ClipProps(null)
    }
}
