// Stand-in for ExoPlayer's Log (renamed) (library code not served here): only the members this app calls.
package logging

object LogHelper {
    @JvmStatic fun warn() {}
}
