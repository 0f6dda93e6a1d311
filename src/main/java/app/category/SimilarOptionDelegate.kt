/*
 * Supplies a header row showing a title and a count text. The row is bound through
 * SimilarOptionBinding into a SimilarOptionHolder. The count text can be replaced after
 * construction through sizeCount or sizeCountStr and appears at the next bind.
 */
package app.category

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.installation.VersatileHolder
import com.file.manager.toolbox.spfiles.R
import gridbinding.SimilarOptionBinding
import listadapter.FileListAdapter
import listitem.ListItem

/**
 * 重复文件头部title
 */
class SimilarOptionDelegate(
    private val context: Context,
    private val title: String,
    var sizeCountStr: String
) : ListItem() {
    /**
     * Reads and writes sizeCountStr directly, so both names refer to one value. The row shows a
     * new value only after it is bound again.
     */
    var sizeCount: String
        get() = sizeCountStr
        set(value) { sizeCountStr = value }

    override fun getLayoutId(): Int {
        return R.layout.layout_file_similar_option
    }

    override fun createViewHolder(itemView: View, adapter: FileListAdapter): RecyclerView.ViewHolder {
        val binding = SimilarOptionBinding.bind(itemView)
        return SimilarOptionHolder(binding, adapter)
    }

    override fun bindViewHolder(adapter: FileListAdapter, holder: RecyclerView.ViewHolder, position: Int) {
        holder as SimilarOptionHolder
        // The corner radii and white background are reapplied on every bind, so a recycled
        // container always ends up with this styling.
        VersatileHolder.forView(holder.binding.container).apply {
            setCornerRadii(floatArrayOf(
                20F, 20F ,0F, 0F
            ))
            setBackgroundColorRes(R.color.white)
        }
        holder.binding.titleText.text = title
        holder.binding.countText.text = sizeCountStr
    }

    /**
     * Equal only to itself; hashCode is shared by every instance.
     */
    override fun equals(other: Any?): Boolean {
        return this === other
    }

    override fun hashCode(): Int {
        return this.javaClass.hashCode()
    }
}
