// Stand-ins for ExoPlayer's (media3) track selection pieces under a renamed package (library code not served here): only the members this app calls.
package selection

interface SelectionFactory

open class Selection

open class MultiTrackSelection(group: Any?, tracks: IntArray?) : Selection() {
    companion object {
        /**
         * Every entry is null here, whereas the library fills in a checkpoint list for each
         * definition.
         */
        @JvmStatic fun checkpointLists(definitions: Array<Definition?>): Array<Any?> = arrayOfNulls(definitions.size)
    }
}

open class SingleTrackSelection(track: Int, type: Int, group: Any?) : Selection()

open class Definition(@JvmField val group: Any?, @JvmField val tracks: IntArray, @JvmField val type: Int)
