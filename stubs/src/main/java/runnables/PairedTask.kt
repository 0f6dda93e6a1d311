// Stand-in for ExoPlayer's MediaSourceList's onDrmSessionAcquired lambda (merged) (library code not served here): only the members this app calls.
package runnables

class PairedTask(val holder: Any?, val windowPeriodPair: Any?, val value: Int, val id: Int) : Runnable {
    /**
     * run does nothing here, whereas the library's task passes the DRM session event on to its
     * listener.
     */
    override fun run() = Unit
}
