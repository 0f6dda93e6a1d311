// Stand-in for DivKit's ScalingDrawable (library code not served here): only the members this app calls.
package drawables

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

class ScalingDrawable : Drawable() {
    private var alphaValue = 255
    var scaleType: ScaleType = ScaleType.NO_SCALE
    var horizontalAlignment: HorizontalAlignment = HorizontalAlignment.LEFT
    var verticalAlignment: VerticalAlignment = VerticalAlignment.TOP

    /**
     * Draws nothing here, while DivKit's ScalingDrawable draws its bitmap scaled and aligned.
     */
    override fun draw(canvas: Canvas) {
    }

    override fun getAlpha(): Int = alphaValue

    override fun setAlpha(alpha: Int) {
        alphaValue = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
