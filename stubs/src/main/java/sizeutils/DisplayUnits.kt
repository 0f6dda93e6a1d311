// Stand-in for DivKit's size-unit helpers (library code not served here): only the members this app calls.
package sizeutils

open class DisplayUnits {
    companion object {
        @JvmStatic fun dpToPx(dp: Int, metrics: android.util.DisplayMetrics): Int = (dp * metrics.density).toInt()
    }
}
