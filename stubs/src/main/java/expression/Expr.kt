// Stand-in for DivKit's Expression (library code not served here): only the members this app calls.
package expression

interface Expr {
    fun evaluate(resolver: Resolver): Any?
}
