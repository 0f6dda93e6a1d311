// Stand-in for ExoPlayer2's ExoPlayerImpl component listener (obfuscated o4.a0) (library code not served here): only the members this app calls.
package o4

open class a0_2 {
    lateinit var n: d0_2
}
