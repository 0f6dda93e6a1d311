// Stand-in for media3's Format (obfuscated b) (library code not served here): only the members this app calls.
package androidx.media3.common

/**
 * The builder is ignored, so every field starts at zero or null, while media3's Format copies its
 * values from the builder.
 */
open class b_2(builder: app.media.FormatBuilder?) : app.media.Bundleable {
    @JvmField var n: String? = null
    @JvmField var u: String? = null
    @JvmField var v: String? = null
    @JvmField var w: Int = 0
    @JvmField var x: Int = 0
    @JvmField var y: Int = 0
    @JvmField var z: Int = 0
    @JvmField var B: String? = null
    @JvmField var C: Metadata? = null
    @JvmField var D: String? = null
    @JvmField var E: String? = null
    @JvmField var F: Int = 0
    @JvmField var I: Long = 0L
    @JvmField var J: Int = 0
    @JvmField var K: Int = 0
    @JvmField var L: Float = 0f
    @JvmField var M: Int = 0
    @JvmField var N: Float = 0f
    @JvmField var P: Int = 0
    @JvmField var R: Int = 0
    @JvmField var S: Int = 0
    @JvmField var T: Int = 0
    @JvmField var U: Int = 0
    @JvmField var V: Int = 0
    @JvmField var W: Int = 0
    @JvmField var X: Int = 0

    companion object {
        @JvmField val Z = b_2(null)
        lateinit var a0: app.media.BundleCreator
        @JvmStatic fun d(index: Int): String = ""
    }
}
