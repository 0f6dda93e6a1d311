// Stand-in for DivKit's DivSizeUnit (library code not served here): only the members this app calls.
package app.dispatch

enum class DimensionUnit { DP, SP, PX }
