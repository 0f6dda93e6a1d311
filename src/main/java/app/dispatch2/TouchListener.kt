/*
 * Implements one touch listener that branches on type. Types 0, 2 and 3 pass the event to static
 * handlers. Type 1 applies a 300 ms timing rule on each ACTION_UP before calling the target, and
 * any other type dismisses a popup on an outside touch. The Boolean result tells the view whether
 * the event was consumed.
 */
package app.dispatch2

import android.view.MotionEvent
import android.view.View
import com.chartboost.sdk.impl.x1_2
import com.chartboost.sdk.impl.ya_2
import com.google.android.material.textfield.j_2
import com.kwai.network.image.mi
import com.vungle.ads.internal.ui.view.MRAIDAdWidget
import popup.AppPopup

class TouchListener<T : Any>(
    val target: T,
    val type: Int
) : View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        return when (type) {
            0 -> x1_2.a(target as ya_2, view, event)
            1 -> {
                val delegate = target as j_2
                // 1 is MotionEvent.ACTION_UP
                if (event!!.action == MotionEvent.ACTION_UP) {
                    // When the gap since the time last written to o is negative or over 300 ms, m
                    // is cleared before u() runs. Otherwise m keeps its previous value. Example: o
                    // is 1000 and now is 1200, so elapsed is 200 and m is left as it was.
                    val elapsed = System.currentTimeMillis() - delegate.o
                    if (elapsed < 0L || elapsed > 300L) {
                        delegate.m = false
                    }
                    delegate.u()
                    delegate.m = true
                    // Stamping o after u() means the next ACTION_UP is measured from the end of
                    // this one.
                    delegate.o = System.currentTimeMillis()
                }
                // Type 1 never consumes the event, so the view's normal touch handling still runs.
                false
            }
            2 -> mi.a(target as mi, view, event)
            3 -> MRAIDAdWidget.a(target as MRAIDAdWidget, view, event)
            else -> {
                val dialog = target as AppPopup
                // 4 is MotionEvent.ACTION_OUTSIDE
                if (event!!.action == MotionEvent.ACTION_OUTSIDE) {
                    dialog.dismiss()
                    // Only an outside touch is consumed; every other action returns false and
                    // continues to normal handling.
                    true
                } else {
                    false
                }
            }
        }
    }
}
