/*
 * Draws one line of text centered in the drawable's bounds, using the Paint and offsets held in a
 * TextPaintHolder built from the same mb.a style. draw centers on the current bounds, then shifts
 * by the holder's offsets and the style's c and d. Intrinsic height is the text size a_4 plus |d|,
 * and intrinsic width is the measured text plus |c|, both truncated to int.
 */
package app.text.drawable

import android.graphics.PixelFormat
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.RectF
import android.graphics.drawable.Drawable

class TextDrawable : Drawable {

    val state: TextPaintHolder

    val textStyle: mb.a

    // Stored as a plain field so it does not clash with Drawable.getBounds()
    @JvmField
    val bounds: RectF

    constructor(textStyle: mb.a) : super() {
        this.textStyle = textStyle
        this.state = TextPaintHolder(textStyle)
        this.bounds = RectF()
    }

    override fun draw(canvas: Canvas) {
        val rectF: RectF = this.bounds
        rectF.set(getBounds())
        // Example: bounds (0,0,100,40), textOffsetX 30, c 2, textOffsetY 5 and d -3 put the
        // baseline at (22, 22). Nothing is drawn while text is null.
        val f: Float = rectF.centerX()
        val f2: Float = rectF.centerY()
        val str: String? = this.state.text
        if (str != null) {
            val f3: Float = f - this.state.textOffsetX
            val textStyle3: mb.a = this.state.textStyle
            canvas.drawText(str, f3 + textStyle3.c, f2 + this.state.textOffsetY + textStyle3.d, this.state.paint)
        }
    }

    override fun getIntrinsicHeight(): Int {
        val textSize: Float = this.textStyle.a_4
        val offsetY: Float = Math.abs(this.textStyle.d)
        return (offsetY + textSize).toInt()
    }

    override fun getIntrinsicWidth(): Int {
        // With no text the width is just |c|.
        val width: Float = this.state.text?.let { this.state.paint.measureText(it) } ?: 0.0f
        val offsetX: Float = Math.abs(this.textStyle.c)
        return (offsetX + width).toInt()
    }

    override fun getOpacity(): Int {
        // Only the text's pixels are drawn.
        return PixelFormat.TRANSLUCENT
    }

    /**
     * Alpha and color filter requests leave the paint unchanged.
     */
    override fun setAlpha(i: Int) {
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }
}
