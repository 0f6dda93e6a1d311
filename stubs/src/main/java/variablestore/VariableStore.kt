// Stand-in for DivKit's variable store (library code not served here): only the members this app calls.
package variablestore

open class VariableStore {
    val listeners = java.util.concurrent.ConcurrentLinkedQueue<(String) -> Any?>()
}
