// Stand-in for ExoPlayer's FlagSet (library code not served here): only the members this app calls.
package util

import android.util.SparseBooleanArray

class Flags {
    @JvmField
    val bits = SparseBooleanArray()

    /**
     * There is no index check here, whereas FlagSet.get first checks that the index is below its
     * size.
     */
    fun flagAt(index: Int): Int = bits.keyAt(index)
}
