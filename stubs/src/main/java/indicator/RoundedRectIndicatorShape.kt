// Stand-in for DivKit's IndicatorParams.Shape.RoundedRect (library code not served here): only the members this app calls.
package indicator

import shapes.ShapeBase

class RoundedRectIndicatorShape(
    private val colorValue: Int,
    @JvmField val size: RoundedRectSize,
    @JvmField val strokeWidth: Float?,
    @JvmField val strokeColor: Int?
) : ShapeBase() {
    fun color(): Int = colorValue
}
