// Stand-in for DivKit's IndicatorParams.Shape.Circle (library code not served here): only the members this app calls.
package indicator

import shapes.ShapeBase

class CircleShape(private val colorValue: Int, @JvmField val size: CircleSize) : ShapeBase() {
    fun color(): Int = colorValue
}
