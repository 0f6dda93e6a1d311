// Stand-in for DivKit's NinePatchDrawable (library code not served here): only the members this app calls.
package drawables

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

class ImageNinePatchDrawable : Drawable() {
    /**
     * Draws nothing here, unlike DivKit's NinePatchDrawable, which paints its bitmap in nine
     * stretched slices.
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
