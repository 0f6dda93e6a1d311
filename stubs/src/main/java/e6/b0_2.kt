// Stand-in for ExoPlayer2's Util statics (obfuscated e6.b0) (library code not served here): only the members this app calls.
package e6

object b0_2 {
    @JvmField val a_4: Any? = null
}
