// Stand-in for ExoPlayer2's ColorInfo (renamed) (library code not served here): only the members this app calls.
package app.video

open class VideoColorInfo : app.player.PlayerBundleable {
    companion object {
        lateinit var CREATOR: app.player.PlayerBundleCreator
    }
}
