// Stand-in for DivKit's ValueValidator (renamed) (library code not served here): only the members this app calls.
package checks

interface ValuePredicate
