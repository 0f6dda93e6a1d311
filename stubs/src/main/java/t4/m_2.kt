// Stand-in for ExoPlayer2's DrmSessionEventListener.EventDispatcher (obfuscated t4.m) (library code not served here): only the members this app calls.
package t4

open class m_2 {
    @JvmField var a: Int = 0
    @JvmField var b: Any? = null
}
