// Stand-in for androidx DataStore's Final state (library code not served here): only the members this app calls.
package app.flow.collect

open class ErrorState(val error: Throwable)
