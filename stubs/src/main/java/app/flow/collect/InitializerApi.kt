// Stand-in for androidx DataStore's InitializerApi (library code not served here): only the members this app calls.
package app.flow.collect

interface InitializerApi {
    suspend fun updateData(transform: Any?): Any?
}
