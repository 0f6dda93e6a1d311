// Stand-in for media3's DefaultAnalyticsCollector (obfuscated p4.h) (library code not served here): only the members this app calls.
package p4

open class h_2 : a {
    open class QueueTracker {
        @JvmField var a_4: Any? = null
        @JvmField var b: Any? = null
        @JvmField var d: Any? = null
        @JvmField var e: p5.x_2? = null
        @JvmField var f: p5.x_2? = null
        open fun d(timeline: Any?) {}
    }

    @JvmField var z: Any? = null
    @JvmField val w = QueueTracker()
    open fun h(windowIndex: Int, mediaPeriodId: p5.x_2?, loadData: p5.s_2?) {}
    open fun o(windowIndex: Int, mediaPeriodId: p5.x_2?, error: Exception?) {}
    open fun p(): Any? = null
    open fun q(eventTime: Any?, eventFlag: Int, event: Any?) {}
}
