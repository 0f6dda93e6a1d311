// Stand-in for androidx DataStore's migration update lambda (renamed) (library code not served here): only the members this app calls.
package app.flow.collect

class MigrationUpdate(migrations: List<*>?, cleanUps: MutableList<suspend () -> Unit>?, completion: kotlin.coroutines.Continuation<*>?)
