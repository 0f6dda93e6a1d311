// Stand-in for DivKit's scalable bitmap drawable (library code not served here): only the members this app calls.
package drawables

open class ScalableBitmapDrawable : android.graphics.drawable.Drawable() {
    var bitmap: android.graphics.Bitmap? = null
    var cache: Any? = null
    var needsUpdate: Boolean = false
    override fun draw(canvas: android.graphics.Canvas) {}
    override fun setAlpha(alpha: Int) {}
    override fun setColorFilter(colorFilter: android.graphics.ColorFilter?) {}
    @Suppress("DEPRECATION") override fun getOpacity(): Int = android.graphics.PixelFormat.TRANSLUCENT
}
