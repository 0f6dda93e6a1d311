// Stand-in for ExoPlayer2's Consumer (renamed) (library code not served here): only the members this app calls.
package app.playerutil

interface PlayerConsumer {
    fun accept(target: Any?)
}
