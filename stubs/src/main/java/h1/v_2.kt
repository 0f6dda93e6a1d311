// Stand-in for ExoPlayer's MediaCodecUtil.MediaCodecListCompat (obfuscated h1.v) (library code not served here): only the members this app calls.
package h1

interface v_2 {
    fun getCodecCount(): Int
    fun getCodecInfoAt(index: Int): android.media.MediaCodecInfo?
    fun secureDecodersExplicit(): Boolean
    fun c(name: String?, mimeType: String?, capabilities: android.media.MediaCodecInfo.CodecCapabilities?): Boolean
    fun d(mimeType: String?, capabilities: android.media.MediaCodecInfo.CodecCapabilities?): Boolean
}
