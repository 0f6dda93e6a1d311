// Stand-in for DivKit's ListValidator (renamed) (library code not served here): only the members this app calls.
package checks

interface ListValidator {
    fun isValid(list: List<*>?): Boolean
}
