// Stand-in for media3's Util statics (obfuscated y0.y) (library code not served here): only the members this app calls.
package y0

object y_2 {
    @JvmField val a_4: Any? = null
}
