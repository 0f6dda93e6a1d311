// Stand-in for DivKit's DivFilter.Blur (library code not served here): only the members this app calls.
package app.dispatch

import expressions.Expression

class BlurFilter(val value: Value) : DivFilter() {
    class Value(val radius: Expression)
}
