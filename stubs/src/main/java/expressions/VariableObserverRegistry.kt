// Stand-in for DivKit's variable observer registry (library code not served here): only the members this app calls.
package expressions

open class VariableObserverRegistry {
    val dependentKeys: MutableMap<String, Any?> = LinkedHashMap()
    val cachedValues: MutableMap<String, Any?> = LinkedHashMap()
    val keyObservers: MutableMap<String, Any?> = LinkedHashMap()
}
