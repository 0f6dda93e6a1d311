// Stand-in for media3's DrmSessionEventListener.EventDispatcher (obfuscated g1.o) (library code not served here): only the members this app calls.
package g1

open class o_2 {
    @JvmField var a: Int = 0
    @JvmField var b: j1.x_2? = null
}
