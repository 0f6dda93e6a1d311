// Stand-in for DivKit's DivRadialGradientCenter.Fixed (library code not served here): only the members this app calls.
package app.dispatch

import expressions.Expression

class FixedCenter(val value: Value) : DivRadialGradientCenter() {
    class Value(val unit: Expression, val value: Expression)
}
