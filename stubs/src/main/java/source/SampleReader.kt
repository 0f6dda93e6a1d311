// Stand-in for ExoPlayer's SampleStream (renamed) (library code not served here): only the members this app calls.
package source

interface SampleReader {
    fun isReady(): Boolean
    fun readData(holder: app.installation.VersatileHolder?, buffer: s4.f_2, flags: Int): Int
    fun skipData(position: Long): Int
    fun maybeThrowError()
}
