// Stand-in for DivKit's ErrorModel binder (library code not served here): only the members this app calls.
package diverrors

open class ErrorModelBinder {
    class Holder {
    var g: Any? = null
    var b: Any? = null
    var h: Any? = null
    }
    val model = Holder()
}
