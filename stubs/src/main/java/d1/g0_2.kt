// Stand-in for ExoPlayer's ExoPlayerImpl (obfuscated d1.g0) (library code not served here): only the members this app calls.
package d1

open class g0_2 {
    @JvmField var j: Any? = null
}
