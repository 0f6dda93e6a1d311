// Stand-in for ExoPlayer's MediaSourceEventListener.EventDispatcher (obfuscated j1.c0) (library code not served here): only the members this app calls.
package j1

open class c0_2 {
    @JvmField var b: Int = 0
    @JvmField var e: Any? = null
}
