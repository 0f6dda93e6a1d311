// Stand-in for DivKit's ObserverList iterator (library code not served here): only the members this app calls.
package observers

open class ObserverIterator(list: ObserverList) : Iterator<Any?> {
    private val inner = list.items.iterator()
    override fun hasNext(): Boolean = inner.hasNext()
    override fun next(): Any? = inner.next()
}
