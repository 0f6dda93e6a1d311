/*
 * Inflates four size rows, gives each a StorageLimitClickListener carrying its row index, and
 * recolours them to mark the chosen one. The listener that hears the chosen size is stored under
 * two property names backed by one field.
 */
package popup

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.widget.z_2
import com.file.manager.toolbox.spfiles.R
import dialog.StorageLimitClickListener
import ui.filelist.FileSizeHost

/**
 * Big-file size threshold popup: rows 1 GB, 800 MB, 500 MB, 300 MB (StorageLimitClickListener
 * 0..3). The caller wraps binding.b in popupWindow and shows it.
 */
class FileSizePopupBuilder(val activity: Activity) {
    /**
     * The listener property reads and writes this same field.
     */
    var totalSizeListener: FileSizeHost? = null
    var listener: FileSizeHost?
        get() = totalSizeListener
        set(value) { totalSizeListener = value }
    /**
     * Starts at 0 and is not changed by this class.
     */
    var selectedThreshold = 0L
    var popupWindow: PopupWindow? = null
    val binding: z_2
    private val rows: List<TextView>

    init {
        val root = LayoutInflater.from(activity).inflate(R.layout.layout_file_size_popup, null, false) as LinearLayout
        // The row order fixes the listener index: 0 is 1 GB, 1 is 800 MB, 2 is 500 MB and 3 is 300
        // MB.
        rows = listOf(R.id.tv_size_1gb, R.id.tv_size_800mb, R.id.tv_size_500mb, R.id.tv_size_300mb).map { root.findViewById<TextView>(it) }
        binding = z_2(root, rows[0], rows[1], rows[2], rows[3], root, 11)
        rows.forEachIndexed { i, row -> row.setOnClickListener(StorageLimitClickListener(this, i)) }
    }

    /** Highlights the row of the current threshold. */
    fun setSelectedIndex(index: Int) {
        // For example, index 2 turns the 500 MB row blue and the rest dark grey. An index outside
        // 0 to 3 leaves every row grey.
        rows.forEachIndexed { i, row -> row.setTextColor(if (i == index) Color.parseColor("#2F80ED") else Color.parseColor("#333333")) }
    }

    fun selectIndex(index: Int) = setSelectedIndex(index)

    fun dismiss() {
        // Does nothing if no popupWindow has been set.
        popupWindow?.dismiss()
    }
}
