// Stand-in for androidx.core's ViewCompat statics (renamed) (library code not served here): only the members this app calls.
package viewutil

object ViewHelper {
    @JvmField val viewMap = java.util.WeakHashMap<android.view.View, Any?>()
}
