// Stand-in for media3's Util statics (renamed) (library code not served here): only the members this app calls.
package app.mediautil

object MediaPlatform {
    /**
     * Fixed at 0 in this stub, whereas media3's Util.SDK_INT holds the running device's
     * Build.VERSION.SDK_INT.
     */
    @JvmField val SDK_INT: Int = 0
}
