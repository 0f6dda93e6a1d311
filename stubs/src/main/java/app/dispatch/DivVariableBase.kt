// Stand-in for DivKit's DivBorder (library code not served here): only the members this app calls.
package app.dispatch

import expressions.Expression

class DivVariableBase(val hasShadow: Expression, val shadow: Any?)
