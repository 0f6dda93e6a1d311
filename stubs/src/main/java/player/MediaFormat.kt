// Stand-in for ExoPlayer's Format (library code not served here): only the members this app calls.
package player

/**
 * The builder's drmInitData, projectionData and colorInfo are not kept here, while Format keeps
 * them. The language is copied as given, whereas Format normalizes the code.
 */
class MediaFormat(builder: FormatBuilder) : app.player.PlayerBundleable {
    @JvmField val id: String? = builder.id
    @JvmField val label: String? = builder.label
    @JvmField val language: String? = builder.language
    @JvmField val selectionFlags: Int = builder.selectionFlags
    @JvmField val roleFlags: Int = builder.roleFlags
    @JvmField val averageBitrate: Int = builder.averageBitrate
    @JvmField val peakBitrate: Int = builder.peakBitrate
    @JvmField val codecs: String? = builder.codecs
    @JvmField val metadata: Any? = builder.metadata
    @JvmField val containerMimeType: String? = builder.containerMimeType
    @JvmField val sampleMimeType: String? = builder.sampleMimeType
    @JvmField val maxInputSize: Int = builder.maxInputSize
    @JvmField val initializationData: List<ByteArray>? = builder.initializationData
    @JvmField val subsampleOffsetUs: Long = builder.subsampleOffsetUs
    @JvmField val width: Int = builder.width
    @JvmField val height: Int = builder.height
    @JvmField val frameRate: Float = builder.frameRate
    @JvmField val rotationDegrees: Int = builder.rotationDegrees
    @JvmField val pixelWidthHeightRatio: Float = builder.pixelWidthHeightRatio
    @JvmField val stereoMode: Int = builder.stereoMode
    @JvmField val channelCount: Int = builder.channelCount
    @JvmField val sampleRate: Int = builder.sampleRate
    @JvmField val pcmEncoding: Int = builder.pcmEncoding
    @JvmField val encoderDelay: Int = builder.encoderDelay
    @JvmField val encoderPadding: Int = builder.encoderPadding
    @JvmField val accessibilityChannel: Int = builder.accessibilityChannel
    @JvmField val tileCountHorizontal: Int = builder.tileCountHorizontal
    @JvmField val tileCountVertical: Int = builder.tileCountVertical
    @JvmField val cryptoType: Int = builder.cryptoType

    companion object {
        @JvmField val DEFAULT = MediaFormat(FormatBuilder())
        const val FIELD_ID = "0"
        const val FIELD_LABEL = "1"
        const val FIELD_LANGUAGE = "2"
        const val FIELD_SELECTION_FLAGS = "3"
        const val FIELD_ROLE_FLAGS = "4"
        const val FIELD_AVERAGE_BITRATE = "5"
        const val FIELD_PEAK_BITRATE = "6"
        const val FIELD_CODECS = "7"
        const val FIELD_METADATA = "8"
        const val FIELD_CONTAINER_MIME_TYPE = "9"
        const val FIELD_SAMPLE_MIME_TYPE = "a"
        const val FIELD_MAX_INPUT_SIZE = "b"
        const val FIELD_INITIALIZATION_DATA = "c"
        const val FIELD_DRM_INIT_DATA = "d"
        const val FIELD_SUBSAMPLE_OFFSET_US = "e"
        const val FIELD_WIDTH = "f"
        const val FIELD_HEIGHT = "g"
        const val FIELD_FRAME_RATE = "h"
        const val FIELD_ROTATION_DEGREES = "i"
        const val FIELD_PIXEL_WIDTH_HEIGHT_RATIO = "j"
        const val FIELD_PROJECTION_DATA = "k"
        const val FIELD_STEREO_MODE = "l"
        const val FIELD_COLOR_INFO = "m"
        const val FIELD_CHANNEL_COUNT = "n"
        const val FIELD_SAMPLE_RATE = "o"
        const val FIELD_PCM_ENCODING = "p"
        const val FIELD_ENCODER_DELAY = "q"
        const val FIELD_ENCODER_PADDING = "r"
        const val FIELD_ACCESSIBILITY_CHANNEL = "s"
        const val FIELD_TILE_COUNT_HORIZONTAL = "t"
        const val FIELD_TILE_COUNT_VERTICAL = "u"
        const val FIELD_CRYPTO_TYPE = "v"
    }
}
