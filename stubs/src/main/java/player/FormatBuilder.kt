// Stand-in for ExoPlayer's Format.Builder, ExoPlayer2's and media3's alike (library code not served here): only the members this app calls.
package player

/**
 * Numeric fields start at 0 here, whereas Format.Builder starts most of them at Format.NO_VALUE
 * (-1) and pixelWidthHeightRatio at 1.
 */
class FormatBuilder {
    @JvmField var id: String? = null
    @JvmField var label: String? = null
    @JvmField var language: String? = null
    @JvmField var selectionFlags: Int = 0
    @JvmField var roleFlags: Int = 0
    @JvmField var averageBitrate: Int = 0
    @JvmField var peakBitrate: Int = 0
    @JvmField var codecs: String? = null
    @JvmField var metadata: Any? = null
    @JvmField var containerMimeType: String? = null
    @JvmField var sampleMimeType: String? = null
    @JvmField var maxInputSize: Int = 0
    @JvmField var initializationData: List<ByteArray>? = null
    @JvmField var drmInitData: Any? = null
    @JvmField var subsampleOffsetUs: Long = 0L
    @JvmField var width: Int = 0
    @JvmField var height: Int = 0
    @JvmField var frameRate: Float = 0f
    @JvmField var rotationDegrees: Int = 0
    @JvmField var pixelWidthHeightRatio: Float = 0f
    @JvmField var projectionData: ByteArray? = null
    @JvmField var stereoMode: Int = 0
    @JvmField var colorInfo: Any? = null
    @JvmField var channelCount: Int = 0
    @JvmField var sampleRate: Int = 0
    @JvmField var pcmEncoding: Int = 0
    @JvmField var encoderDelay: Int = 0
    @JvmField var encoderPadding: Int = 0
    @JvmField var accessibilityChannel: Int = -1
    @JvmField var tileCountHorizontal: Int = 0
    @JvmField var tileCountVertical: Int = 0
    @JvmField var cryptoType: Int = 0
}
