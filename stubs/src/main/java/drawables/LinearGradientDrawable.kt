// Stand-in for DivKit's LinearGradientDrawable (library code not served here): only the members this app calls.
package drawables

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

class LinearGradientDrawable(val angle: Float, val colors: IntArray) : Drawable() {
    /**
     * Draws nothing here, unlike DivKit's version, which paints the colors as a gradient along the
     * angle.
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
