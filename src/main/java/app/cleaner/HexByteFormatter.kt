/*
 * Formats one byte as two lowercase hex digits, e.g. 10 gives "0a" and -1 gives "ff"; every mode
 * formats alike.
 */
package app.cleaner

class HexByteFormatter(private val mode: Int) : (Byte) -> String {
    override fun invoke(byteValue: Byte): String {
        return when (mode) {
            0 -> "%02x".format(byteValue)
            else -> "%02x".format(byteValue)
        }
    }

    companion object {
        val HEX_FORMATTER_PRIMARY = HexByteFormatter(0)
        val HEX_FORMATTER_SECONDARY = HexByteFormatter(1)
    }
}
