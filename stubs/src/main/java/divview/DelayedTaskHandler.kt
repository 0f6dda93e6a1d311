// Stand-in for a DivKit delayed-task handler (library code not served here): only the members this app calls.
package divview

open class DelayedTaskHandler {
    val handler = android.os.Handler(android.os.Looper.getMainLooper())
}
