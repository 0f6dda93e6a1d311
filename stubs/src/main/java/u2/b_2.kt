// Stand-in for Firebase's ComponentFactory (obfuscated u2.b) (library code not served here): only the members this app calls.
package u2

interface b_2 {
    fun e(container: androidx.appcompat.widget.m3_2): Any?
}
