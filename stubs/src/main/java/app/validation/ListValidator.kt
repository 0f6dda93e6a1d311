// Stand-in for DivKit's ListValidator (renamed) (library code not served here): only the members this app calls.
package app.validation

interface ListValidator {
    fun isValid(items: List<*>): Boolean
}
