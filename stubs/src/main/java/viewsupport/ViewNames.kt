// Stand-in for a library view-name helper (library code not served here): only the members this app calls.
package viewsupport

open class ViewNames {
    companion object {
        @JvmStatic fun nameOf(view: android.view.View): String? = null
    }
}
