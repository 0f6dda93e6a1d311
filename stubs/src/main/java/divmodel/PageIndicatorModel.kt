// Stand-in for DivKit's DivIndicator (library code not served here): only the members this app calls.
package divmodel

import expression.Expr

class PageIndicatorModel(
    @JvmField val activeItemColor: Expr,
    @JvmField val activeItemSize: Expr,
    @JvmField val activeShape: RoundedRectShape?,
    @JvmField val animation: Expr,
    @JvmField val inactiveItemColor: Expr,
    @JvmField val inactiveMinimumShape: RoundedRectShape?,
    @JvmField val inactiveShape: RoundedRectShape?,
    @JvmField val itemsPlacement: Any?,
    @JvmField val minimumItemSize: Expr,
    @JvmField val shape: Any,
    @JvmField val spaceBetweenCenters: Any?
)
