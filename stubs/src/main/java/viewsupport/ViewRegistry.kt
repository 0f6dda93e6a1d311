// Stand-in for a library view registry (library code not served here): only the members this app calls.
package viewsupport

open class ViewRegistry {
    companion object {
        @JvmStatic val viewMap: MutableMap<Any?, android.view.View> = LinkedHashMap()
    }
}
