// Stand-in for a class R8 merged from ExoPlayer's AudioRendererEventListener.EventDispatcher and CardView's delegate (obfuscated i; it shares the bus's renamed package) (library code not served here): only the members this app calls.
package yc

open class i_2 {
    @JvmField var u: Any? = null
    @JvmField var v: Any? = null
    open fun G(left: Int, top: Int, right: Int, bottom: Int) {}
}
