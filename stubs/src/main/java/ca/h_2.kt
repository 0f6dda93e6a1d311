// Stand-in for DivKit's BaseDivViewExtensions (obfuscated ca.h) (library code not served here): only the members this app calls.
package ca

object h_2 {
    @JvmStatic fun y(value: Long?, metrics: android.util.DisplayMetrics): Int = 0
    @JvmStatic fun S(value: Long?, metrics: android.util.DisplayMetrics): Int = 0
    @JvmStatic fun A(value: Int, metrics: android.util.DisplayMetrics): Float = 0f
    @JvmStatic fun L(weight: Any?, fontFamily: Any?): Any? = null
    @JvmStatic fun b0(value: Any?, metrics: android.util.DisplayMetrics, resolver: expressions.ExpressionResolver?): Float = 0f
}
