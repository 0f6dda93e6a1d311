// Stand-in for CardView's RoundRectDrawable (obfuscated m.a) (library code not served here): only the members this app calls.
package m

open class a {
    @JvmField var a: Float = 0f
    @JvmField var e: Float = 0f
    @JvmField var f: Boolean = false
    @JvmField var g: Boolean = false
    open fun b(colors: android.content.res.ColorStateList?) {}
    open fun invalidateSelf() {}
}
