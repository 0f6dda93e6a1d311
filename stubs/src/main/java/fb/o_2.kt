// Stand-in for a DivKit callback interface (obfuscated fb.o) (library code not served here): only the members this app calls.
package fb

interface o_2 {
    fun g()
}
