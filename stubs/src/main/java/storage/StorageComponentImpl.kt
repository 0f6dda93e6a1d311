// Stand-in for a DivKit storage component (library code not served here): only the members this app calls.
package storage

open class StorageComponentImpl {
    var storage: Any? = null
}
