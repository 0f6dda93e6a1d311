// Stand-in for a DivKit error view click action (library code not served here): only the members this app calls.
package diverrors

open class ErrorViewAction(controller: Any?, kind: Int)
