/*
 * Wraps a two-argument callback so it can go where a one-argument function is expected.
 */
package adapter

/** Adapts a two-argument callback to one argument; kind 3 hands the value on with a null second argument. */
class FunctionAdapter2(private val callback: (Any?, Any?) -> Any?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = callback(value, null)
}
