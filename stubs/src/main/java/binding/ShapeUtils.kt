// Stand-in for DivKit's BaseDivViewExtensions (size conversions) (library code not served here): only the members this app calls.
package binding

import android.util.DisplayMetrics
import app.dispatch.DimensionUnit
import app.dispatch.DivVariableBase
import app.dispatch.FixedRadius
import expressions.ExpressionResolver

object ShapeUtils {
    @JvmStatic
    fun isConstantOrNull(border: DivVariableBase): Boolean = false

    @JvmStatic
    fun fixedSizeToPx(size: FixedRadius.Size, metrics: DisplayMetrics, resolver: ExpressionResolver): Float = 0f

    /**
     * Always 0f here; DivKit scales the value by unit and display metrics.
     */
    @JvmStatic
    fun dimensionToPx(value: Long, unit: DimensionUnit, metrics: DisplayMetrics): Float = 0f
}
