// Stand-in for media3's DrmSessionEventListener (obfuscated g1.p) (library code not served here): only the members this app calls.
package g1

interface p_2 {
    fun onDrmSessionManagerError(windowIndex: Int, mediaPeriodId: j1.x_2?, error: Exception?)
}
