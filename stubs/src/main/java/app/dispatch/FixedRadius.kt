// Stand-in for DivKit's DivRadialGradientRadius.FixedSize (library code not served here): only the members this app calls.
package app.dispatch

import expressions.Expression

class FixedRadius(val value: Size) : DivRadialGradientRadius() {
    class Size(val unit: Expression, val value: Expression)
}
