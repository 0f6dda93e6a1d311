/*
 * Draws a filled pie chart from cumulative progress values and color resource IDs supplied through
 * setData. setData copies both lists into the view's own lists and requests a redraw. onDraw walks
 * the two lists in step, turning the gap between consecutive progress values into a sweep angle,
 * so the slices sit end to end clockwise from the top.
 */
package conm.file.box.ui.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import kotlin.math.min

class CircularColorSectorView @JvmOverloads constructor(
    context: Context, set: AttributeSet? = null
) : View(context, set, 0) {

    private val paint = Paint()
    private val progresses = ArrayList<Number>()
    private val colors = ArrayList<Number>()

    /**
     * onDraw reads both lists by the same index, so colors needs at least as many entries as
     * progress; otherwise drawing throws IndexOutOfBoundsException.
     */
    fun setData(
        progress: ArrayList<Number>,
        colors: ArrayList<Number>
    ) {
        progresses.clear()
        this.colors.clear()
        progresses.addAll(progress)
        this.colors.addAll(colors)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val width = width.toFloat() // Kích thước dựa trên chiều rộng của view
        val height = height.toFloat()

        // The radius is half the shorter side, so the circle always fits inside the view.
        val actualSize = min(width, height) / 2
        val centerX = width / 2
        val centerY = height / 2
        var startAngle = -90f // Bắt đầu từ phía trên trục X
        var lastProgress = 0f
        for (index in 0..<progresses.size) {
            // Progress values are cumulative percentages. For example [30, 80, 100] gives sweeps
            // of 108, 180 and 72 degrees.
            val progress = progresses[index].toFloat()
            val colorI = colors[index].toInt()
            // Vẽ từng cung
            val sweepAngle = (progress - lastProgress) / 100f * 360 // Góc quét
            // Each colors entry is a color resource ID, resolved against the context here.
            paint.color = ContextCompat.getColor(context, colorI)
            canvas.drawArc(
                centerX - actualSize,
                centerY - actualSize,
                centerX + actualSize,
                centerY + actualSize,
                startAngle,
                sweepAngle,
                true,
                paint
            )
            startAngle += sweepAngle // Cập nhật điểm bắt đầu của cung tiếp theo
            lastProgress = progress
        }
    }
}
