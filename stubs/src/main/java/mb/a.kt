// Stand-in for DivKit's slider text style (obfuscated mb.a) (library code not served here): only the members this app calls.
package mb

open class a(
    @JvmField val a_4: Float,
    @JvmField val b: android.graphics.Typeface?,
    @JvmField val c: Float,
    @JvmField val d: Float,
    @JvmField val e: Int
)
