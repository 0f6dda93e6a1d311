// Stand-in for a DivKit observer-removal handle (library code not served here): only the members this app calls.
package divview

open class ObserverRemoval(kind: Int, collector: Any?, observer: Any?) : observers.Subscription()
