/*
 * Rebuilds the storage bar's coloured segments. It clears the segment container, then adds one
 * rounded view per share, sized as that percent of the track's width.
 */
package androidx.work.impl

import android.view.View
import android.widget.LinearLayout
import com.wyz.emlibrary.custom.RoundedCornerView
import conm.file.box.ui.custom.SectionLineProgress

// Runnable posted to the storage bar: id 24 draws one coloured segment per share (percent of the
// track width) inside the bar's segment container.
class StorageBarRunnable(
    @JvmField val id: Int,
    @JvmField val target: Any,
    @JvmField val percentages: List<Float>,
    @JvmField val shadowColors: List<Int>,
    @JvmField val colors: List<Int>
) : Runnable {
    override fun run() {
        val progress = target as SectionLineProgress
        val container = progress.binding.v as LinearLayout
        // A view's width is 0 until it has been laid out, and in that case every segment gets
        // width 0.
        val trackWidth = (progress.binding.w as View).width
        // Old segments are removed first, so running this again replaces the bar instead of adding
        // to it.
        container.removeAllViews()
        // Percentages and colors are read at the same index, so colors needs at least as many
        // entries. With a 600 px track, a share of 25 gives a 150 px segment.
        for (i in percentages.indices) {
            val segment = RoundedCornerView(progress.context)
            segment.setViewColor(colors[i])
            container.addView(
                segment,
                LinearLayout.LayoutParams((trackWidth * percentages[i] / 100f).toInt(), LinearLayout.LayoutParams.MATCH_PARENT)
            )
        }
    }
}
