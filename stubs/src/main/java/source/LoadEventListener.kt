// Stand-in for ExoPlayer's MediaSourceEventListener (library code not served here): only the members this app calls.
package source

import java.io.IOException

/**
 * Every method is abstract here, whereas MediaSourceEventListener gives each one an empty default
 * body.
 */
interface LoadEventListener {
    fun onLoadStarted(windowIndex: Int, mediaPeriodId: PeriodId?, loadInfo: LoadInfo, loadData: LoadData)
    fun onLoadCompleted(windowIndex: Int, mediaPeriodId: PeriodId?, loadInfo: LoadInfo, loadData: LoadData)
    fun onLoadCanceled(windowIndex: Int, mediaPeriodId: PeriodId?, loadInfo: LoadInfo, loadData: LoadData)
    fun onLoadError(windowIndex: Int, mediaPeriodId: PeriodId?, loadInfo: LoadInfo, loadData: LoadData, exception: IOException, wasCanceled: Boolean)
    fun onUpstreamDiscarded(windowIndex: Int, mediaPeriodId: PeriodId?, loadData: LoadData)
}
