// Stand-ins for media3's TrackGroup, TrackGroupArray, Tracks and TrackSelectionOverride(s) (renamed) (library code not served here): only the members this app calls.
package app.media

/**
 * Formats are ignored and unchecked, while media3's TrackGroup rejects an empty array.
 */
open class TrackGroup(formats: Array<androidx.media3.common.b_2?>?) : Bundleable {
    companion object {
        lateinit var CREATOR: BundleCreator
    }
}

open class TrackGroupArray(groups: Array<TrackGroup?>?) : Bundleable {
    companion object {
        @JvmField val EMPTY = TrackGroupArray(null)
    }
}

open class TrackInfoGroup : Bundleable {
    companion object {
        lateinit var CREATOR: BundleCreator
    }
}

open class TrackInfo(groups: app.immutable.FrozenList?) : Bundleable {
    companion object {
        @JvmField val EMPTY = TrackInfo(null)
    }
}

open class TrackOverride(@JvmField val trackGroup: TrackGroup?) : Bundleable {
    /**
     * trackIndices are dropped, while media3 checks that each index lies inside the group.
     */
    constructor(trackGroup: TrackGroup?, trackIndices: List<Int>?) : this(trackGroup)

    companion object {
        lateinit var CREATOR: BundleCreator
    }
}

open class TrackOverrides(overrides: Any?) : Bundleable {
    companion object {
        @JvmField val EMPTY = TrackOverrides(null)
    }
}
