/*
 * Holds an anti-aliased fill Paint configured once from an mb.a style (size a_4, color e, typeface
 * b), along with the text and offsets that TextDrawable reads when drawing. text starts null and
 * both offsets start at zero.
 */
package app.text.drawable

import android.graphics.Paint
import android.graphics.Rect

class TextPaintHolder {

    val bounds: Rect

    val paint: Paint

    val textStyle: mb.a

    var text: String? = null

    var textOffsetX: Float = 0.0f

    var textOffsetY: Float = 0.0f

    constructor(textStyle: mb.a) {
        this.textStyle = textStyle
        val rect: Rect = Rect()
        this.bounds = rect
        val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.setTextSize(textStyle.a_4)
        paint.setColor(textStyle.e)
        paint.setTypeface(textStyle.b)
        paint.setStyle(Paint.Style.FILL)
        this.paint = paint
    }
}
