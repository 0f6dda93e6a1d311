// Stand-in for ExoPlayer's MediaSourceEventListener (obfuscated j1.d0) (library code not served here): only the members this app calls.
package j1

interface d0_2 {
    fun onDownstreamFormatChanged(windowIndex: Int, mediaPeriodId: x_2?, mediaLoadData: u_2?)
}
