// Stand-in for DivKit's error collector (renamed) (library code not served here): only the members this app calls.
package report

open class ErrorSink {
    open fun report(error: Throwable) {}
}
