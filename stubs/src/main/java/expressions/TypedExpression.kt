// Stand-in for DivKit's Expression as the obfuscated gallery and slider code reads it (a(resolver) evaluates) (library code not served here): only the members this app calls.
package expressions

open class TypedExpression<T>(@JvmField val value: T) {
    open fun a(resolver: ExpressionResolver?): T = value
}
