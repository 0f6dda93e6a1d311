// Stand-in for DivKit's template storage (library code not served here): only the members this app calls.
package templates

open class TemplateStorage {
    interface ErrorHandler { fun report(error: Throwable) }
    var errorHandler: ErrorHandler = object : ErrorHandler { override fun report(error: Throwable) {} }
}
