// Stand-in for DivKit's DivStretchIndicatorItemPlacement (library code not served here): only the members this app calls.
package divmodel

import expression.Expr

class StretchModel(@JvmField val itemSpacing: Any?, @JvmField val maxVisibleItems: Expr)
