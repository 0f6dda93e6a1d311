// Stand-in for ExoPlayer's ParsableByteArray (library code not served here): only the members this app calls.
package util

class ParsableBytes(@JvmField val data: ByteArray) {
    private var position = 0

    fun readUnsignedByte(): Int = data[position++].toInt() and 0xFF

    /**
     * The position moves unchecked here, whereas ParsableByteArray throws when the new position
     * falls outside 0 to limit.
     */
    fun skipBytes(count: Int) {
        position += count
    }

    fun bytesLeft(): Int = data.size - position

    fun readBytes(buffer: ByteArray, offset: Int, length: Int) {
        System.arraycopy(data, position, buffer, offset, length)
        position += length
    }
}
