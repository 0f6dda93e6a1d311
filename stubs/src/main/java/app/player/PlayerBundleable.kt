// Stand-ins for ExoPlayer2's Bundleable and Bundleable.Creator (renamed) (library code not served here): only the members this app calls.
package app.player

interface PlayerBundleable

interface PlayerBundleCreator {
    fun createFromBundle(bundle: android.os.Bundle): PlayerBundleable
}
