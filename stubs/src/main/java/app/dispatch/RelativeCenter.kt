// Stand-in for DivKit's DivRadialGradientCenter.Relative (library code not served here): only the members this app calls.
package app.dispatch

import expressions.Expression

class RelativeCenter(val value: Value) : DivRadialGradientCenter() {
    class Value(val value: Expression)
}
