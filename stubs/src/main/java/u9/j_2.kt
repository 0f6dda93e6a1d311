// Stand-in for a DivKit statics holder (obfuscated u9.j) (library code not served here): only the members this app calls.
package u9

object j_2 {
    @JvmField val v: Any? = null
}
