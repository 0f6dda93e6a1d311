// Stand-in for ExoPlayer2's ExoPlayerImpl statics (renamed) (library code not served here): only the members this app calls.
package app.player

object PlayerCore {
    @JvmField val DEFAULT_STATE: Any? = null
}
