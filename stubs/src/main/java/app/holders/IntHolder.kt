// Stand-in for an int box provided through javax.inject (renamed) (library code not served here): only the members this app calls.
package app.holders

open class IntHolder(value: Int)
