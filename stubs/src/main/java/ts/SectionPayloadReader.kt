// Stand-in for ExoPlayer's SectionPayloadReader (library code not served here): only the members this app calls.
package ts

import extract.OutputSink
import ids.TrackIdSource
import util.ParsableBytes
import util.TimeAdjuster

interface SectionPayloadReader {
    fun init(adjuster: TimeAdjuster, output: OutputSink, idGenerator: TrackIdSource)
    fun consume(data: ParsableBytes)
}
