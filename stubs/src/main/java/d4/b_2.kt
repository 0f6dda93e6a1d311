// Stand-in for an obfuscated Glide ByteBufferUtil (library code not served here): only the members this app calls.
package d4

import java.io.File
import java.nio.ByteBuffer

object b_2 {
    @JvmStatic
    fun d(buffer: ByteBuffer, file: File) {
    }
}
