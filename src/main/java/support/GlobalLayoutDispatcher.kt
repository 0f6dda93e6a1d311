/*
 * Reacts to global layout passes for one of several targets chosen by kind, casting target to
 * match. Kinds 0, 1 and 3 keep popups in step with their anchors: they show them again while the
 * anchor is visible and dismiss them once it is not. Kind 2 and the default unregister themselves
 * on their first pass. The default scales and offsets the MenuToolActivity root, then animates it
 * back to its natural place.
 */
package support

import action.MenuUpdateListener
import android.animation.ValueAnimator
import android.view.ViewTreeObserver
import androidx.appcompat.widget.s0_2
import androidx.appcompat.widget.u0_2
import conm.file.box.ui.MenuToolActivity

class GlobalLayoutDispatcher(val target: Any, val kind: Int) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        when (kind) {
            0 -> {
                (target as FileItem).also { window ->
                    if (window.isShowing) {
                        val children = window.items
                        // Only the first item's R_2 decides for the whole group, and with no items
                        // nothing happens.
                        if (children.size > 0 && !children[0].popup.R_2) {
                            window.anchorView.also {
                                // A null or hidden anchor dismisses the whole window; otherwise
                                // every item's popup is shown again.
                                if (it?.isShown == true) {
                                    children.forEach { it.popup.show() }
                                } else window.dismiss()
                            }
                        }
                    }
                }
            }
            1 -> {
                (target as PopupController).also { window ->
                    if (window.isShowing && !window.popup.R_2) {
                        window.anchorView.also {
                            if (it?.isShown == true) window.popup.show()
                            else window.dismiss()
                        }
                    }
                }
            }
            2 -> {
                (target as u0_2).also { popup ->
                    if (!popup.internalPopup.a()) {
                        popup.y.i(popup.textDirection, popup.textAlignment)
                    }
                    // Removal happens on every pass through this branch, so the work above runs at
                    // most once per registration.
                    popup.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                }
            }
            3 -> {
                (target as s0_2).also { popup ->
                    if (popup.Z.isAttachedToWindow && popup.Z.getGlobalVisibleRect(popup.X)) {
                        popup.p()
                        popup.show()
                    } else {
                        popup.dismiss()
                    }
                }
            }
            else -> {
                (target as MenuToolActivity).also {
                    // Unregistered first so the entry animation starts only once.
                    it.binding.a().viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // The starting scale is the inverse of each factor, so a scaleXFactor of 2
                    // starts at 0.5 and animates up to 1.
                    it.binding.a().scaleX = 1f / it.scaleXFactor
                    it.binding.a().scaleY = 1f / it.scaleYFactor
                    val left = it.getStartOffsetX()
                    val top = it.getStartOffsetY()
                    it.binding.a().x = left
                    it.binding.a().y = top
                    val translationXAnimator =
                        ValueAnimator.ofFloat(it.binding.a().x, 0f)
                            .apply { addUpdateListener(MenuUpdateListener(it, 3)) }
                    val translationYAnimator =
                        ValueAnimator.ofFloat(it.binding.a().y, 0f)
                            .apply { addUpdateListener(MenuUpdateListener(it, 4)) }
                    val scaleXAnimator =
                        it.createScaleXAnimator(1f / it.scaleXFactor, 1f, false)
                    val scaleYAnimator =
                        it.createScaleYAnimator(1f / it.scaleYFactor, 1f, false)
                    val bgAlphaAnimator = ValueAnimator.ofFloat(0.5f, 1f)
                        .apply { addUpdateListener(MenuUpdateListener(it, 1)) }
                    MenuToolActivity.playTogether(
                        translationXAnimator,
                        translationYAnimator,
                        scaleXAnimator,
                        scaleYAnimator,
                        bgAlphaAnimator
                    )
                }
            }
        }
    }
}
