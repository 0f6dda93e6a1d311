// Stand-in for DivKit's DivImageScale (library code not served here): only the members this app calls.
package app.dispatch

enum class DivImageScale { FILL, NO_SCALE, FIT, STRETCH }
