// Stand-in for DivKit's IndicatorParams.Style (library code not served here): only the members this app calls.
package app.dispatch

import indicator.AnimationType
import indicator.ItemPlacement
import shapes.ShapeBase

class IndicatorStyle(
    @JvmField val animation: AnimationType,
    @JvmField val activeShape: ShapeBase,
    @JvmField val inactiveShape: ShapeBase,
    @JvmField val minimumShape: ShapeBase,
    @JvmField val itemsPlacement: ItemPlacement
)
