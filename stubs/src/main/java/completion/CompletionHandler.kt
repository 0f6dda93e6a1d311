// Stand-in for a library completion callback (library code not served here): only the members this app calls.
package completion

interface CompletionHandler {
    fun onCompleted()
}
