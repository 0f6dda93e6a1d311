// Stand-in for DivKit's ErrorModel (library code not served here): only the members this app calls.
package diverrors

open class ErrorViewModel {
    var detailsShown: Boolean = false
    var warningCount: Int = 0
    var errorCount: Int = 0
    var warningDetails: String = ""
    var errorDetails: String = ""
    var counterText: String = ""
}
