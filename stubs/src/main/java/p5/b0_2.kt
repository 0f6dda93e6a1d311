// Stand-in for media3's MediaSourceEventListener (obfuscated p5.b0) (library code not served here): only the members this app calls.
package p5

interface b0_2 {
    fun h(windowIndex: Int, mediaPeriodId: x_2?, loadData: s_2?)
}
