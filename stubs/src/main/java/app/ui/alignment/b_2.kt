// Stand-in for DivKit's accessible text range (obfuscated b) (library code not served here): only the members this app calls.
package app.ui.alignment

open class b_2 {
    @JvmField var A: Float = 0f
    @JvmField var B: Float = 0f
    @JvmField var C: Float = 0f
    @JvmField var D: Float = 0f
    @JvmField var v: CharSequence? = null
    @JvmField var w: CharSequence? = null
    @JvmField var x: com.kwai.network.image.kt? = null
}
