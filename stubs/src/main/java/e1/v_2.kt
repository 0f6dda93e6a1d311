// Stand-in for media3's DefaultAnalyticsCollector (obfuscated e1.v) (library code not served here): only the members this app calls.
package e1

open class v_2 {
    open fun updateMediaPeriodQueueInfo(queue: List<*>?, readingPeriod: j1.x_2?) {}
}
