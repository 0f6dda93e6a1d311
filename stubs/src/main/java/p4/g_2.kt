// Stand-in for media3's MediaPeriodQueueTracker helper (obfuscated p4.g) (library code not served here): only the members this app calls.
package p4

object g_2 {
    @JvmStatic fun b(player: Any?, queue: Any?, playingPeriod: p5.x_2?, period: Any?): Any? = null
}
