// Stand-in for a javax.inject provider's shared value (renamed) (library code not served here): only the members this app calls.
package app.providers

object DefaultInstance {
    @JvmField val VALUE: Any = Any()
}
