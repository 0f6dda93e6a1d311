// Stand-in for DivKit's DivRadialGradientRadius.Relative (library code not served here): only the members this app calls.
package app.dispatch

import expressions.Expression

class RelativeRadius(val value: Value) : DivRadialGradientRadius() {
    class Value(val value: Expression)
}
