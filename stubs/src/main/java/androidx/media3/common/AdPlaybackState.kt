// Stand-in for media3's AdPlaybackState (library code not served here): only the members this app calls.
package androidx.media3.common

/**
 * Constructor arguments are dropped here, while media3 stores them.
 */
open class AdPlaybackState(adsId: Any?, adGroups: Array<app.media.AdGroup?>?, adResumePositionUs: Long, contentDurationUs: Long, removedAdGroupCount: Int) : app.media.Bundleable {
    companion object {
        @JvmField val z = AdPlaybackState(null, null, 0L, 0L, 0)
        lateinit var B: app.media.BundleCreator
    }
}
