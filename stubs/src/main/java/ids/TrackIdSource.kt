// Stand-in for ExoPlayer's TsPayloadReader.TrackIdGenerator (library code not served here): only the members this app calls.
package ids

interface TrackIdSource {
    fun generateNewId()
    fun trackId(): Int
    fun formatId(): String
}
