/*
 * Copies each animation frame's value onto one property of the tools menu root, so one listener
 * per id lets several animators move, scale and fade it together.
 */
package action

import android.animation.ValueAnimator
import conm.file.box.ui.MenuToolActivity

// Applies an animated value to the tools menu root: 0 scaleY, 1 alpha, 2 scaleX, 3 x, 4 y.
class MenuUpdateListener(@JvmField val target: MenuToolActivity, @JvmField val id: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The cast needs a float animator; an int animator throws ClassCastException here.
        val value = animation.animatedValue as Float
        val root = target.binding.a()
        when (id) {
            0 -> root.scaleY = value
            1 -> root.alpha = value
            2 -> root.scaleX = value
            3 -> root.x = value
            else -> root.y = value
        }
    }
}
