// Stand-in for a DivKit log target with a tag (library code not served here): only the members this app calls.
package logs

open class TaggedTarget {
    var tag: Any? = null
}
