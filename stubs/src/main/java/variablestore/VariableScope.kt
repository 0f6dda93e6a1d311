// Stand-in for DivKit's variable scope (library code not served here): only the members this app calls.
package variablestore

open class VariableScope {
    val listeners = java.util.concurrent.ConcurrentLinkedQueue<(String) -> Any?>()
}
