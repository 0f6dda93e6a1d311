// Stand-in for DivKit's DivBackground.LinearGradient (library code not served here): only the members this app calls.
package app.dispatch

import expressions.Expression
import expressions.ExpressionList

class LinearGradientBackground(val value: Value) : DivBackground() {
    class Value(val angle: Expression, val colors: ExpressionList)
}
