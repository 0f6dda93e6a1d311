// Stand-in for ExoPlayer's HandlerWrapper (library code not served here): only the members this app calls.
package util

interface LooperHandler {
    fun post(runnable: Runnable): Boolean
}
