// Stand-in for DivKit's DivGallery (obfuscated x7) (library code not served here): only the members this app calls.
package app.dispatch

open class x7_2 {
    enum class ScrollMode { PAGING, DEFAULT }

    lateinit var v: expressions.TypedExpression<u7_2>
    lateinit var B: expressions.TypedExpression<w7_2>
    @JvmField var g: expressions.TypedExpression<Long>? = null
    lateinit var r: expressions.TypedExpression<Long>
    @JvmField var j: expressions.TypedExpression<Long>? = null
    lateinit var A: expressions.TypedExpression<ScrollMode>
    @JvmField var p: String? = null
    lateinit var k: expressions.TypedExpression<Long>
    lateinit var x: expressions.TypedExpression<Boolean>
}
