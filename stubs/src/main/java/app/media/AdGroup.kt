// Stand-in for media3's AdPlaybackState.AdGroup (renamed) (library code not served here): only the members this app calls.
package app.media

/**
 * Arguments are ignored, while media3's AdGroup stores them.
 */
open class AdGroup(timeUs: Long, count: Int, states: IntArray?, uris: Array<out android.net.Uri?>?, durationsUs: LongArray?, contentResumeOffsetUs: Long, isServerSideInserted: Boolean) : Bundleable {
    companion object {
        lateinit var CREATOR: BundleCreator
    }
}
