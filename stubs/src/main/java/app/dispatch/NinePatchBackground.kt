// Stand-in for DivKit's DivBackground.NinePatch (library code not served here): only the members this app calls.
package app.dispatch

import expressions.Expression

class NinePatchBackground(val value: Value) : DivBackground() {
    class Value(val imageUrl: Expression, val insets: Insets)

    class Insets(val left: Expression, val top: Expression, val right: Expression, val bottom: Expression)
}
