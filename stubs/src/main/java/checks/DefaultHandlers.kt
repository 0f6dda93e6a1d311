// Stand-in for DivKit's validator statics (renamed) (library code not served here): only the members this app calls.
package checks

object DefaultHandlers {
    @JvmField val handler: Any? = null
}
