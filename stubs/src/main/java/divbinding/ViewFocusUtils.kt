// Stand-in for DivKit's focus helpers (library code not served here): only the members this app calls.
package divbinding

open class ViewFocusUtils {
    companion object {
        @JvmStatic fun releaseFocus(view: android.view.View, tracker: Any) {}
    }
}
