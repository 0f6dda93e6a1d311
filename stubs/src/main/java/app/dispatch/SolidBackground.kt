// Stand-in for DivKit's DivBackground.Solid (library code not served here): only the members this app calls.
package app.dispatch

import expressions.Expression

class SolidBackground(val value: Value) : DivBackground() {
    class Value(val color: Expression)
}
