// Stand-in for ExoPlayer's TsExtractor (library code not served here): only the members this app calls.
package ts

import android.util.SparseArray

class TsReaderHost {
    @JvmField val readers = SparseArray<Any?>()
    @JvmField var remainingPmts: Int = 0
}
