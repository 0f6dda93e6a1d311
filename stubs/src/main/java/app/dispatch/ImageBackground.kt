// Stand-in for DivKit's DivBackground.Image (library code not served here): only the members this app calls.
package app.dispatch

import expressions.Expression

class ImageBackground(val value: Value) : DivBackground() {
    class Value(
        val alpha: Expression,
        val imageUrl: Expression,
        val contentAlignmentHorizontal: Expression,
        val contentAlignmentVertical: Expression,
        val preloadRequired: Expression,
        val scale: Expression,
        val filters: List<DivFilter>?
    )
}
