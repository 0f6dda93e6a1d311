// Stand-in for DivKit's DivSeparator.Style.Orientation (library code not served here): only the members this app calls.
package app.dispatch

enum class SeparatorOrientation { VERTICAL, HORIZONTAL }
