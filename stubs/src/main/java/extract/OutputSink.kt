// Stand-in for ExoPlayer's ExtractorOutput (library code not served here): only the members this app calls.
package extract

interface OutputSink {
    fun track(id: Int, type: Int): OutputTrack
}
