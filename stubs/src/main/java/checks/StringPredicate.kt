// Stand-in for DivKit's ValueValidator for strings (renamed) (library code not served here): only the members this app calls.
package checks

interface StringPredicate {
    fun isNonEmptyString(obj: Any?): Boolean
}
