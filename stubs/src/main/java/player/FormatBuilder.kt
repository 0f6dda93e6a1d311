// Stand-in for ExoPlayer's Format.Builder (library code not served here): only the members this app calls.
package player

class FormatBuilder {
    @JvmField var id: String? = null
    @JvmField var sampleMimeType: String? = null
    @JvmField var selectionFlags: Int = 0
    @JvmField var language: String? = null
    @JvmField var accessibilityChannel: Int = -1
    @JvmField var initializationData: List<ByteArray>? = null
}
