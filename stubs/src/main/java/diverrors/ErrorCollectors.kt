// Stand-in for DivKit's ErrorCollectors (library code not served here): only the members this app calls.
package diverrors

open class ErrorCollectors {
    class Collector {
    val observers: MutableList<Any?> = ArrayList()
    val errors: List<Throwable> = ArrayList()
    val warnings: List<Throwable> = ArrayList()
    fun refresh() {}
    }
    /**
     * Returns a new, empty collector on every call, while DivKit keeps and reuses one collector
     * per tag.
     */
    open fun getOrCreate(tag: Any?, data: Any?): Collector = Collector()
}
