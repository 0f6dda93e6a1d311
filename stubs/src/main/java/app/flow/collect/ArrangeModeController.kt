// Stand-in for androidx DataStore's InitializerApi (renamed) (library code not served here): only the members this app calls.
package app.flow.collect

interface ArrangeModeController {
    suspend fun update(transform: Any?): Any?
}
