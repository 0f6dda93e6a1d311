// Stand-in for DivKit's DateTime (library code not served here): only the members this app calls.
package time

open class DateTime {
    var timestampMillis: Long = 0L
    companion object {
        @JvmStatic val timeZone: java.util.TimeZone = java.util.TimeZone.getTimeZone("UTC")
    }
}
