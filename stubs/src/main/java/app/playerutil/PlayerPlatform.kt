// Stand-in for ExoPlayer2's Util statics (renamed) (library code not served here): only the members this app calls.
package app.playerutil

object PlayerPlatform {
    /**
     * Fixed at 0 in this stub, whereas ExoPlayer's Util.SDK_INT holds the device's
     * Build.VERSION.SDK_INT.
     */
    @JvmField val SDK_INT: Int = 0
}
