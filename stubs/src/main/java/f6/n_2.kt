// Stand-in for ExoPlayer2's VideoRendererEventListener.EventDispatcher (obfuscated f6.n) (library code not served here): only the members this app calls.
package f6

open class n_2 {
    @JvmField var b: Any? = null
}
