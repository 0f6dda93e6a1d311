// Stand-in for DivKit's BaseDivViewExtensions (size helpers) (library code not served here): only the members this app calls.
package binding

import android.util.DisplayMetrics
import expression.Resolver
import indicator.RoundedRectIndicatorShape
import indicator.RoundedRectSize

object BindingUtils {
    @JvmStatic
    fun roundedRectShape(color: Int, width: Float, height: Float, cornerRadius: Float, scaleFactor: Float, strokeWidth: Float?, strokeColor: Int?): RoundedRectIndicatorShape =
        RoundedRectIndicatorShape(
            color,
            RoundedRectSize(width * scaleFactor, height * scaleFactor, cornerRadius * scaleFactor),
            strokeWidth?.times(scaleFactor),
            strokeColor
        )

    /**
     * Always 0f in this stub; DivKit converts the size to pixels.
     */
    @JvmStatic
    fun evaluateSize(size: Any?, metrics: DisplayMetrics, resolver: Resolver): Float = 0f

    @JvmStatic
    fun evaluateSpacing(size: Any?, metrics: DisplayMetrics, resolver: Resolver): Float = 0f
}
