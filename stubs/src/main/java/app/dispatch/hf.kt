// Stand-in for DivKit's DivSlider.TextStyle (obfuscated hf) (library code not served here): only the members this app calls.
package app.dispatch

open class hf {
    open class Offset {
        @JvmField var a: Any? = null
        @JvmField var b: Any? = null
    }

    lateinit var a_4: expressions.TypedExpression<Long>
    lateinit var b: expressions.TypedExpression<DimensionUnit>
    lateinit var c: expressions.TypedExpression<Any?>
    @JvmField var d: expressions.TypedExpression<Any?>? = null
    @JvmField var e: Offset? = null
    lateinit var f: expressions.TypedExpression<Int>
}
