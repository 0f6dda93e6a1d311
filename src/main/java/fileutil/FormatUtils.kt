/*
 * Holds display helpers: dp-to-pixel conversion using the app-wide context's density,
 * human-readable byte sizes and day-month-year dates.
 */
package fileutil


import com.bumptech.glide.AppGlobals
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object FormatUtils {
    fun dpToPx(dp: Float): Float {
        // Throws when AppGlobals.emLibraryContext, its resources, metrics or density is null.
        return AppGlobals.emLibraryContext?.resources?.displayMetrics?.density?.times(dp)
            ?: throw IllegalArgumentException("EMLibrary未初始化")
    }

    fun formatFileSize(l: Long, decimal: Int = 1, addUnit: Boolean = true): String {
        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        var size = l.toDouble()
        var i = 0
        // Divides by 1024 until the value is below 1024 or reaches TB, so 1536 becomes 1.5 at
        // index 1 and yields "1.5 KB".
        while (size >= 1024 && i < units.size - 1) {
            size /= 1024
            i++
        }
        val format = if (decimal > 0) "%.${decimal}f" else "%.0f"
        val formatted = format.format(size)

        // Trailing zeros and the separator are dropped, so 1024 formats as "1.0" and ends up as "1
        // KB".
        return if (decimal > 0) {
            // The default locale may use a comma as decimal separator
            formatted.trimEnd('0').trimEnd('.', ',')
        } else {
            formatted
        }.let {
            if (addUnit) it + " ${units[i]}" else it
        }
    }

    fun formatDate(time: Long, locale: Locale): String =
        SimpleDateFormat("dd MMM yyyy", locale).format(Date(time))
}
