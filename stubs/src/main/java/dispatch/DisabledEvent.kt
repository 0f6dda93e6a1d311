// Stand-in for ExoPlayer's RendererEventListener.EventDispatcher's disabled lambda (library code not served here): only the members this app calls.
package dispatch

class DisabledEvent(val holder: Any?, val counters: Any?, val id: Int) : Runnable {
    /**
     * Does nothing here, while ExoPlayer's dispatch lambda passes the counters on to its listener.
     */
    override fun run() = Unit
}
