// Stand-in for DivKit's EllipsizedTextView (library code not served here): only the members this app calls.
package divtext

open class EllipsizedTextView {
    open fun setEllipsis(text: CharSequence) {}
}
