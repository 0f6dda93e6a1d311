// Stand-in for DivKit's DivAlignmentHorizontal (library code not served here): only the members this app calls.
package app.dispatch

enum class DivAlignmentHorizontal { LEFT, CENTER, RIGHT }
