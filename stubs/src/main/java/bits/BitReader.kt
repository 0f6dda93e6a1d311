// Stand-in for ExoPlayer's ParsableBitArray (library code not served here): only the members this app calls.
package bits

class BitReader(@JvmField val data: ByteArray, private val limit: Int) {
    private var bitPosition = 0

    fun setPosition(position: Int) {
        bitPosition = position
    }

    /**
     * The limit is never checked; ParsableBitArray asserts offsets stay within it.
     */
    fun readBits(count: Int): Int {
        var value = 0
        for (i in 0 until count) {
            val byte = data[bitPosition / 8].toInt()
            value = (value shl 1) or ((byte shr (7 - bitPosition % 8)) and 1)
            bitPosition++
        }
        return value
    }

    fun skipBits(count: Int) {
        bitPosition += count
    }
}
