// Stand-in for ExoPlayer's MediaSourceList's error/discard lambdas (merged) (library code not served here): only the members this app calls.
package callbacks

class PairedCallback(val holder: Any?, val windowPeriodPair: Any?, val value: Any?, val id: Int) : Runnable {
    override fun run() = Unit
}
