// Stand-in for Firebase's DirectExecutor (renamed) (library code not served here): only the members this app calls.
package app.executors

open class ImmediateExecutor {
    companion object {
        @JvmField val INSTANCE = ImmediateExecutor()
    }
}
