/*
 * Finishes an activity when an animation ends. Id 11 closes the tools menu with no closing
 * transition. Any other id starts the home screen first and then finishes the calling activity.
 */
package androidx.appcompat.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import conm.file.box.ui.MainActivity
import conm.file.box.ui.MenuToolActivity

// Animator end listeners; id 11 closes the tools menu after its exit animation, 12 leaves the splash for home.
class AnimatorEndDispatcher(@JvmField val target: Any, @JvmField val id: Int) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        when (id) {
            11 -> {
                val activity = target as MenuToolActivity
                activity.finish()
                // Passing 0, 0 right after finish() switches off the window transition, so the
                // exit animation is the last thing shown.
                activity.overridePendingTransition(0, 0)
            }
            else -> {
                val activity = target as Activity
                // The home screen is requested before finish(), while the calling activity still
                // exists.
                MainActivity.start(activity)
                activity.finish()
            }
        }
    }
}
