// Stand-in for DivKit's DivBackground.RadialGradient (library code not served here): only the members this app calls.
package app.dispatch

import expressions.ExpressionList

class RadialGradientBackground(val value: Value) : DivBackground() {
    class Value(
        val colors: ExpressionList,
        val centerX: DivRadialGradientCenter,
        val centerY: DivRadialGradientCenter,
        val radius: DivRadialGradientRadius
    )
}
