// Stand-in for DivKit's RadialGradientDrawable (library code not served here): only the members this app calls.
package drawables

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import com.bumptech.glide.e_2

class RadialGradientDrawable(val radius: e_2, val centerX: Float, val centerY: Float, val colors: IntArray) : Drawable() {
    /**
     * Draws nothing here, unlike DivKit's version, which paints a radial gradient from its radius,
     * centre and colors.
     */
    override fun draw(canvas: Canvas) {
    }

    override fun setAlpha(alpha: Int) {
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
