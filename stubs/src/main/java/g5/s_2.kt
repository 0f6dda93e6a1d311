// Stand-in for ExoPlayer's MediaCodecUtil.MediaCodecListCompat (library code not served here): only the members this app calls.
package g5

import android.media.MediaCodecInfo

interface s_2 {
    fun getCodecCount(): Int
    fun getCodecInfoAt(index: Int): MediaCodecInfo
    fun secureDecodersExplicit(): Boolean
    fun c(feature: String, mimeType: String, capabilities: MediaCodecInfo.CodecCapabilities): Boolean
    fun d(feature: String, capabilities: MediaCodecInfo.CodecCapabilities): Boolean
}
