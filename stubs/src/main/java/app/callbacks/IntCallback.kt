// Stand-in for ExoPlayer's int-valued listener callback (renamed) (library code not served here): only the members this app calls.
package app.callbacks

interface IntCallback {
    fun onValue(value: Int)
}
