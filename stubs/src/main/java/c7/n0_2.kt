// Stand-in for ExoPlayer's MediaPeriodQueue view (obfuscated c7.n0) (library code not served here): only the members this app calls.
package c7

open class n0_2 {
    open fun G0(): List<*> = emptyList<Any?>()
}
