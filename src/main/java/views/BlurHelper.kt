/*
 * Blurs bitmaps with RenderScript's intrinsic blur, keeping the result in a new bitmap and leaving
 * the input untouched, and mirrors bitmaps horizontally. Radii above the script's limit are
 * handled by shrinking the image first, so the result is smaller than the input.
 */
package views

import android.util.DisplayMetrics
import android.graphics.Bitmap
import android.graphics.Matrix
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur

class BlurHelper(@JvmField val renderScript: RenderScript) {

    fun blur(bitmap: Bitmap, radius: Int): Bitmap {
        // Returns the same instance rather than a copy, so callers cannot assume a fresh bitmap.
        if (radius == 0) {
            return bitmap
        }
        // The blur script handles radii up to 25; larger radii blur a downscaled copy instead.
        val scale: Float
        var blurRadius: Int
        if (radius > 25) {
            // Example: radius 50 gives scale 2, so a 200x100 bitmap is shrunk to 100x50 and
            // blurred with radius 25. The result stays 100x50.
            scale = (radius * 1.0f) / 25
            blurRadius = 25
        } else {
            scale = 1.0f
            blurRadius = radius
        }
        val copy = if (scale == 1.0f) {
            bitmap.copy(bitmap.config, false)
        } else {
            Bitmap.createScaledBitmap(bitmap, (bitmap.width / scale).toInt(), (bitmap.height / scale).toInt(), false)
        }
        val input = Allocation.createFromBitmap(renderScript, copy)
        val output = Allocation.createTyped(renderScript, input.type)
        val script = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))
        script.setRadius(blurRadius.toFloat())
        script.setInput(input)
        script.forEach(output)
        output.copyTo(copy)
        // The RenderScript objects are freed once the output has been copied back into copy, which
        // is the bitmap returned.
        input.destroy()
        output.destroy()
        script.destroy()
        return copy
    }

    companion object {
        @JvmStatic
        fun flipHorizontally(bitmap: Bitmap): Bitmap {
            val matrix = Matrix()
            matrix.preScale(-1.0f, 1.0f)
            // preScale(-1, 1) mirrors left to right, and createBitmap keeps the result within the
            // original width and height.
            val flipped = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)
            // Forces the default 160 dpi density on the flipped bitmap.
            flipped.setDensity(DisplayMetrics.DENSITY_DEFAULT)
            return flipped
        }
    }
}
