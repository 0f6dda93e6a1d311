// Stand-in for DivKit's DivRoundedRectangleShape (library code not served here): only the members this app calls.
package divmodel

import expression.Expr

class RoundedRectShape(
    @JvmField val backgroundColor: Expr?,
    @JvmField val cornerRadius: Any?,
    @JvmField val itemHeight: Any?,
    @JvmField val itemWidth: Any?,
    @JvmField val stroke: StrokeModel?
)
