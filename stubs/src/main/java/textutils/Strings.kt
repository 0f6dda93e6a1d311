// Stand-in for a string helper of the library code (library code not served here): only the members this app calls.
package textutils

open class Strings {
    companion object {
        @JvmStatic fun concat(a: String, b: String, c: String): String = a + b + c
    }
}
