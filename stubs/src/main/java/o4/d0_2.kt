// Stand-in for ExoPlayer2's ExoPlayerImpl (obfuscated o4.d0) (library code not served here): only the members this app calls.
package o4

open class d0_2 {
    @JvmField var q: Any? = null
    @JvmField var K: l0_2? = null
    open fun j(): Any? = null
}
