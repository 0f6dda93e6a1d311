// Stand-in for DivKit's DivSeparator.Style (library code not served here): only the members this app calls.
package app.dispatch

import expressions.Expression

class SeparatorStyle(val color: Expression, val orientation: Expression)
