// Stand-in for DivKit's DetailsViewGroup (library code not served here): only the members this app calls.
package diverrors

open class ErrorDetailsView(context: android.content.Context, first: Any?, second: Any?) : android.widget.FrameLayout(context) {
    val detailsText = android.widget.TextView(context)
}
