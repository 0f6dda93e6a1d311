// Stand-in for ExoPlayer2's event forwarder (obfuscated v3.b) (library code not served here): only the members this app calls.
package v3

open class b_2 {
    @JvmField var v: Any? = null
}
