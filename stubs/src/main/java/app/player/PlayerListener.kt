// Stand-in for ExoPlayer2's Player.Listener (renamed) (library code not served here): only the members this app calls.
package app.player

/**
 * Abstract here; Player.Listener gives each method an empty default body.
 */
interface PlayerListener {
    fun onPlayerError(error: PlayerFailure)
    fun onSeekProcessed()
    fun onRenderedFirstFrame()
}
