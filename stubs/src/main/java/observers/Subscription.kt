// Stand-in for DivKit's Disposable (library code not served here): only the members this app calls.
package observers

open class Subscription : AutoCloseable {
    override fun close() {}

    companion object {
        @JvmField val EMPTY = Subscription()
    }
}
