// Stand-in for media3's MediaMetadata.Builder (obfuscated c) (library code not served here): only the members this app calls.
package androidx.media3.common

/**
 * Only bare public fields, all null at start, are here, unlike media3's MediaMetadata.Builder,
 * which offers setters and build().
 */
open class c_2 {
    @JvmField var a: CharSequence? = null
    @JvmField var b: CharSequence? = null
    @JvmField var c: CharSequence? = null
    @JvmField var d: CharSequence? = null
    @JvmField var e: CharSequence? = null
    @JvmField var f: CharSequence? = null
    @JvmField var g: CharSequence? = null
    @JvmField var h: android.net.Uri? = null
    @JvmField var i: app.media.MediaRating? = null
    @JvmField var j: app.media.MediaRating? = null
    @JvmField var k: ByteArray? = null
    @JvmField var l: Int? = null
    @JvmField var m: android.net.Uri? = null
    @JvmField var n: Int? = null
    @JvmField var o: Int? = null
    @JvmField var p: Int? = null
    @JvmField var q: Boolean? = null
    @JvmField var r: Int? = null
    @JvmField var s: Int? = null
    @JvmField var t: Int? = null
    @JvmField var u: Int? = null
    @JvmField var v: Int? = null
    @JvmField var w: Int? = null
    @JvmField var x: CharSequence? = null
    @JvmField var y: CharSequence? = null
    @JvmField var z: CharSequence? = null
    @JvmField var A: Int? = null
    @JvmField var B: Int? = null
    @JvmField var C: CharSequence? = null
    @JvmField var D: CharSequence? = null
    @JvmField var E: android.os.Bundle? = null
}
