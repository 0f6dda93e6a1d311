// Stand-in for DivKit's ErrorView (library code not served here): only the members this app calls.
package diverrors

open class ErrorViewController(val root: android.view.ViewGroup) {
    var currentModel: ErrorViewModel? = null
    var counterView: android.view.ViewGroup? = null
    var detailsView: ErrorDetailsView? = null
}
