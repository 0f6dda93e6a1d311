// Stand-in for ExoPlayer's DrmSessionEventListener (library code not served here): only the members this app calls.
package drm

import source.PeriodId

interface DrmEventListener {
    fun onDrmSessionAcquired(windowIndex: Int, mediaPeriodId: PeriodId?, state: Int)
    fun onDrmKeysLoaded(windowIndex: Int, mediaPeriodId: PeriodId?)
    fun onDrmSessionError(windowIndex: Int, mediaPeriodId: PeriodId?, error: Exception)
    fun onDrmKeysRestored(windowIndex: Int, mediaPeriodId: PeriodId?)
    fun onDrmKeysRemoved(windowIndex: Int, mediaPeriodId: PeriodId?)
    fun onDrmSessionReleased(windowIndex: Int, mediaPeriodId: PeriodId?)
}
