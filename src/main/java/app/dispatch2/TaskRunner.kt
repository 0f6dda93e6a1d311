/*
 * Wraps a lambda as a Runnable. run passes the lambda to a handler chosen by type; types 2, 3, 6
 * and any unlisted value call it directly.
 */
package app.dispatch2

import com.chartboost.sdk.impl.cc_2
import com.inmobi.media.P

class TaskRunner(
    val type: Int,
    val task: () -> Unit
) : Runnable {
    override fun run() {
        when (type) {
            0 -> cc_2.c(task)
            1 -> cc_2.b(task)
            2 -> task()
            3 -> task()
            4 -> P.b(task)
            5 -> P.a(task)
            6 -> task()
            else -> task()
        }
    }
}
