// Stand-in for ExoPlayer's MediaSourceList.MediaSourceHolder (library code not served here): only the members this app calls.
package player

class SourceHolder {
    @JvmField val uid: Any = Any()
    @JvmField val activePeriods: MutableList<Any?> = ArrayList()
    @JvmField var firstWindowIndex: Int = 0
}
