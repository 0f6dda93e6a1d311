// Stand-in for ExoPlayer2's MediaSourceList (obfuscated o4.k1) (library code not served here): only the members this app calls.
package o4

open class k1_2 {
    @JvmField var h: Any? = null
}
