// Stand-in for DivKit's Variable (library code not served here): only the members this app calls.
package variables

open class Variable {
    var name: String = ""
}
