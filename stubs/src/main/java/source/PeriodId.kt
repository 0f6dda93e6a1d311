// Stand-in for ExoPlayer's MediaSource.MediaPeriodId (library code not served here): only the members this app calls.
package source

class PeriodId(@JvmField val periodUid: Any?, @JvmField val sequenceNumber: Long) {
    /**
     * This always builds a new id here, whereas MediaPeriodId.copyWithPeriodUid returns itself
     * when the uid is unchanged.
     */
    fun withPeriodUid(uid: Any?): PeriodId = PeriodId(uid, sequenceNumber)
}
