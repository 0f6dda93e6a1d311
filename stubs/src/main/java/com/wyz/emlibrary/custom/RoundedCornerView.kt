// Stand-in for EMLibrary's RoundedCornerView (library not served here): a small working view, a rounded
// rectangle filled with one colour.
package com.wyz.emlibrary.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

open class RoundedCornerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFEEEEEE.toInt() }
    private val rect = RectF()

    /** Corner radius in px; below 0 means half the shorter side (a pill or circle). */
    private var cornerRadius = -1f

    fun setViewColor(@ColorRes colorRes: Int) {
        paint.color = ContextCompat.getColor(context, colorRes)
        invalidate()
    }

    fun setCornerRadius(radius: Float) {
        cornerRadius = radius
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        val radius = if (cornerRadius < 0f) Math.min(width, height) / 2f else cornerRadius
        canvas.drawRoundRect(rect, radius, radius, paint)
    }
}
