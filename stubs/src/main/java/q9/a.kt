// Stand-in for an ExoPlayer player-message interface (obfuscated q9.a) (library code not served here): only the members this app calls.
package q9

interface a {
    fun h(playerMessageType: Int, playerMessageDescription: Any?)
}
