/*
 * Routes an uncaught exception to one of two handlers chosen by type, casting the stored context
 * to whatever that branch needs.
 */
package app.dispatch2

import android.content.Context
import com.chartboost.sdk.impl.d5_2
import u.w.o.d.x.N

class CrashHandler<T : Any>(
    val context: T,
    val type: Int
) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        when (type) {
            0 -> d5_2.a(context as Thread.UncaughtExceptionHandler, thread, throwable)
            else -> {
                // The cast sits outside the try, so a non-Context value throws here. Anything
                // thrown inside the try is caught and dropped.
                val appContext = context as Context
                try {
                    N.stp_t(appContext, thread, throwable)
                } catch (e: Throwable) {
                }
            }
        }
    }
}
