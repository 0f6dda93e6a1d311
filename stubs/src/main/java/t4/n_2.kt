// Stand-in for ExoPlayer2's DrmSessionEventListener (obfuscated t4.n) (library code not served here): only the members this app calls.
package t4

interface n_2 {
    fun o(windowIndex: Int, mediaPeriodId: Any?, error: Exception?)
}
