// Stand-in for a DivKit view that knows its path (library code not served here): only the members this app calls.
package divwidgets

interface PathAwareView {
    val path: Any?
}
