// Stand-in for ExoPlayer's MediaSourceList's onLoadError lambda (library code not served here): only the members this app calls.
package events

import java.io.IOException

class LoadErrorEvent(
    val holder: Any?,
    val windowPeriodPair: Any?,
    val loadInfo: Any?,
    val loadData: Any?,
    val exception: IOException,
    val wasCanceled: Boolean,
    val id: Int
) : Runnable {
    /**
     * run does nothing here, while ExoPlayer's lambda passes the load error on to the listener.
     */
    override fun run() = Unit
}
