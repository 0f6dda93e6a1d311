// Stand-in for ExoPlayer's MediaSourceList's load event lambdas (merged) (library code not served here): only the members this app calls.
package player

class LoadEventTask(val holder: Any?, val windowPeriodPair: Any?, val loadInfo: Any?, val loadData: Any?, val id: Int) : Runnable {
    /**
     * run does nothing here, whereas the library's task passes the load event on to its listener.
     */
    override fun run() = Unit
}
