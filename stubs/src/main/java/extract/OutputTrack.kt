// Stand-in for ExoPlayer's TrackOutput (library code not served here): only the members this app calls.
package extract

import player.MediaFormat

interface OutputTrack {
    fun format(format: MediaFormat)
}
