// Stand-in for Guava's ImmutableList (obfuscated c7.r0) (library code not served here): only the members this app calls.
package c7

open class r0_2 {
    companion object {
        @JvmStatic fun m(value: Any?): Any? = null
    }
}
