/*
 * Lets the platform's back callback drive several kinds of target: a picks which cast and call are
 * made on b, so a mismatched pair throws a ClassCastException only when back is invoked.
 */
package androidx.activity

import android.window.OnBackInvokedCallback
import androidx.appcompat.app.j0_2
import com.chartboost.sdk.view.CBImpressionActivity
import com.inmobi.ads.rendering.InMobiAdActivity

// a selects what kind of target b holds.
class y_2(@JvmField val b: Any?, @JvmField val a: Int) : OnBackInvokedCallback {
    override fun onBackInvoked() {
        // Codes 0 to 3 each name one target type; any other value takes the last branch.
        when (a) {
            0 -> (b as Function0<*>).invoke()
            1 -> (b as j0_2).C()
            2 -> (b as Runnable).run()
            3 -> (b as CBImpressionActivity).g()
            else -> InMobiAdActivity.a(b as InMobiAdActivity)
        }
    }
}
