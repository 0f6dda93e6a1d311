// Stand-ins for ExoPlayer2's track selection pieces under a renamed package (library code not served here): only the members this app calls.
package tracks

interface TrackChoiceFactory

open class TrackChoice

open class MultiTrackChoice(group: Any?, tracks: IntArray?) : TrackChoice() {
    companion object {
        /**
         * Every entry is null here, whereas the library fills in a checkpoint list for each
         * definition.
         */
        @JvmStatic fun checkpointLists(definitions: Array<TrackDefinition?>): Array<Any?> = arrayOfNulls(definitions.size)
    }
}

open class SingleTrackChoice(group: Any?, track: Int, type: Int) : TrackChoice()

open class TrackDefinition(@JvmField val group: Any?, @JvmField val tracks: IntArray, @JvmField val type: Int)
