// Stand-in for DivKit's ObserverList (library code not served here): only the members this app calls.
package observers

open class ObserverList {
    val items: MutableList<Any?> = ArrayList()
}
