// Stand-in for an obfuscated Glide ByteBuffer MediaDataSource (library code not served here): only the members this app calls.
package t3

import android.media.MediaDataSource
import java.nio.ByteBuffer

class c0_2(private val buffer: ByteBuffer) : MediaDataSource() {
    /**
     * readAt always answers -1 (end of data) here, whereas Glide's source copies up to size bytes
     * from position and answers -1 only at or past the buffer's limit.
     */
    override fun readAt(position: Long, buffer: ByteArray, offset: Int, size: Int): Int = -1

    override fun getSize(): Long = this.buffer.limit().toLong()

    override fun close() {
    }
}
