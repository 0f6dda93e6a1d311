/*
 * Lets a RecyclerView act on the Back key while a back-click listener is set. onKeyPreIme consumes
 * the first Back press, and on its tracked release it moves accessibility focus to the owner's
 * target view, announces a click and closes the owner. The shared backKeyHelper holds both the
 * listener and the view used for key tracking. Focus is requested again whenever the listener
 * changes, the window regains focus or visibility changes, so the list can take focus and receive
 * Back while the listener is set.
 */
package app.widget

import android.view.accessibility.AccessibilityNodeInfo
import android.view.accessibility.AccessibilityEvent
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.context.ThemedContext
import app.div.filemanager.OwnerWrapper
import app.div.wrapper.WrapperView
import app.installation.VersatileHolder

abstract class BackKeyRecyclerView(context: ThemedContext, attrs: AttributeSet?, defStyle: Int) :
    RecyclerView(context, attrs, defStyle) {

    @JvmField
    val backKeyHelper = VersatileHolder(this, 20)

    open fun setOnBackClickListener(listener: FocusableWindow?) {
        // FOCUS_BEFORE_DESCENDANTS while a listener is set, so the list itself can take focus and
        // receive Back; otherwise FOCUS_AFTER_DESCENDANTS.
        descendantFocusability = if (listener != null) FOCUS_BEFORE_DESCENDANTS else FOCUS_AFTER_DESCENDANTS
        backKeyHelper.listener = listener
        backKeyHelper.requestFocusIfVisible()
    }


    final override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        val helper = backKeyHelper
        if ((helper.listener as FocusableWindow?) != null && keyCode == KeyEvent.KEYCODE_BACK) {
            // Only the first down is tracked and consumed, and repeated downs fall through to
            // super.
            if (event.action == KeyEvent.ACTION_DOWN && event.repeatCount == 0) {
                (helper.target as View).keyDispatcherState?.startTracking(event, helper)
                return true
            }
            if (event.action == KeyEvent.ACTION_UP) {
                (helper.target as View).keyDispatcherState?.handleUpEvent(event)
                // handleUpEvent marks the up as tracking only if its down was tracked, so a
                // release whose press began elsewhere, or a canceled one, goes to super.
                if (event.isTracking && !event.isCanceled) {
                    val listener = helper.listener as FocusableWindow?
                    val controller = (listener!! as OwnerWrapper).owner
                    // When the owner is not active, the Back release is not consumed and reaches
                    // super.
                    if (controller.isActive) {
                        var focusView = controller.targetView
                        // A WrapperView with no child is focused itself.
                        if (focusView is WrapperView) {
                            val child = focusView.child
                            if (child != null) {
                                focusView = child
                            }
                        }
                        // Move accessibility focus to the view and announce it as clicked
                        focusView.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
                        focusView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_CLICKED)
                        controller.close()
                        return true
                    }
                }
            }
        }
        return super.onKeyPreIme(keyCode, event)
    }

    final override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        if (hasWindowFocus) {
            backKeyHelper.requestFocusIfVisible()
        }
    }

    public final override fun onVisibilityChanged(changedView: View, visibility: Int) {
        backKeyHelper.requestFocusIfVisible()
    }

}
