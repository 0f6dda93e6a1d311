// Stand-in for androidx DataStore's SingleProcessDataStore (library code not served here): only the members this app calls.
package app.flow.collect

open class DataStoreHolder {
    var fileProvider: () -> Any? = { null }
    lateinit var file: java.io.File
    val stateFlow = kotlinx.coroutines.flow.MutableStateFlow<Any?>(null)
    val actor = StoreActor()
    companion object {
        @JvmStatic val lock = Any()
        @JvmStatic val filesLock = Any()
        @JvmStatic val activeFiles: MutableSet<String> = LinkedHashSet()
    }
}
