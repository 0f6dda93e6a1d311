// Stand-in for ExoPlayer2's Format (obfuscated o4.l0) (library code not served here): only the members this app calls.
package o4

open class l0_2 {
    @JvmField var E: String? = null
}
