// Stand-in for ExoPlayer2's ListenerSet.Event (renamed) (library code not served here): only the members this app calls.
package app.playerutil

interface ListenerEvent {
    fun invoke(listener: Any?)
}
