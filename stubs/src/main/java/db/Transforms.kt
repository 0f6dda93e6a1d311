// Stand-in for a library list-to-string transform holder (library code not served here): only the members this app calls.
package db

open class Transforms {
    companion object {
        @JvmStatic val itemToString: (Any?) -> CharSequence = { it.toString() }
    }
}
