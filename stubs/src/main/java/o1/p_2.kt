// Stand-in for media3's VideoRendererEventListener.EventDispatcher (obfuscated o1.p) (library code not served here): only the members this app calls.
package o1

open class p_2 {
    interface Listener {
        fun onVideoInputFormatChanged(format: androidx.media3.common.b_2?)
        fun onVideoInputFormatChanged(format: androidx.media3.common.b_2?, evaluation: d1.g_2?)
    }

    lateinit var b: Listener
}
