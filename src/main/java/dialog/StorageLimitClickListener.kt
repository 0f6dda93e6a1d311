/*
 * Applies one of four size presets from a FileSizePopupBuilder. The tapped index is marked as
 * selected, the matching byte count is sent to the total size listener when one is set, and then
 * the popup closes.
 */
package dialog

import app.filebox.action.TotalSizeListener
import android.view.View
import popup.FileSizePopupBuilder

class StorageLimitClickListener(private val dialog: FileSizePopupBuilder, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            0 -> {
                dialog.setSelectedIndex(0)
                // The listener is cast to a nullable TotalSizeListener, so a missing listener
                // skips the update but still marks the choice and dismisses.
                val totalSizeListener = dialog.totalSizeListener as TotalSizeListener?
                if (totalSizeListener != null) {
                    // 1 GiB
                    totalSizeListener.updateTotalSize(1073741824L)
                }
                dialog.dismiss()
            }
            1 -> {
                dialog.setSelectedIndex(1)
                val totalSizeListener2 = dialog.totalSizeListener as TotalSizeListener?
                if (totalSizeListener2 != null) {
                    // 800 MiB
                    totalSizeListener2.updateTotalSize(838860800L)
                }
                dialog.dismiss()
            }
            2 -> {
                dialog.setSelectedIndex(2)
                val totalSizeListener3 = dialog.totalSizeListener as TotalSizeListener?
                if (totalSizeListener3 != null) {
                    // 500 MiB
                    totalSizeListener3.updateTotalSize(524288000L)
                }
                dialog.dismiss()
            }
            else -> {
                // Any index above 2 falls here and is recorded as 3, the smallest preset: 300 ×
                // 1048576 = 314572800 bytes.
                dialog.setSelectedIndex(3)
                val totalSizeListener4 = dialog.totalSizeListener as TotalSizeListener?
                if (totalSizeListener4 != null) {
                    // 300 MiB
                    totalSizeListener4.updateTotalSize(314572800L)
                }
                dialog.dismiss()
            }
        }
    }
}
