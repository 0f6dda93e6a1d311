// Stand-in for DivKit's DivAlignmentVertical (library code not served here): only the members this app calls.
package app.dispatch

enum class DivAlignmentVertical { TOP, CENTER, BOTTOM }
