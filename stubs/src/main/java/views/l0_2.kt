// Stand-in for DivKit's ParentScrollRestrictor (obfuscated l0) (library code not served here): only the members this app calls.
package views

open class l0_2 {
    companion object {
        @JvmField val a = l0_2()
    }
}
