// Stand-in for ExoPlayer's MediaSourceList's DRM event lambdas (merged) (library code not served here): only the members this app calls.
package player

class DrmEventTask(val holder: Any?, val windowPeriodPair: Any?, val id: Int) : Runnable {
    /**
     * run does nothing here, whereas the library's task passes the DRM event on to its listener.
     */
    override fun run() = Unit
}
