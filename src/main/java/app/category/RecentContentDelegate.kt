/*
 * Supplies one date group of recent files: a header with the title, an item count and an icon,
 * above a grid of file tiles. createViewHolder checks five required child views and wraps them in
 * a RecentContentHolder. bindViewHolder refills the header and rebuilds the grid from files,
 * creating one FileGridItemView per file, each sized so that three fit across the screen width.
 * clickCallback is copied into every tile at bind time, so it has to be set before binding for the
 * tiles to receive it.
 */
package app.category

import com.bumptech.glide.AppGlobals
import androidx.viewbinding.ViewBindings
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.z_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.file.manager.toolbox.spfiles.R
import files.FileData
import fileutil.FormatUtils
import listadapter.FileListAdapter
import listitem.ListItem
import ui.filelist.FileGridItemView
import ui.filelist.FileListHost

/**
 * 最近浏览内容列表样式(按日期)
 */
class RecentContentDelegate(
    private val context: Context,
    private val title: String,
    val files: ArrayList<FileData>
) : ListItem() {
    /**
     * Read once at construction, so a later rotation or window resize does not change the tile
     * width computed from it.
     */
    private val screenWidth = context.resources.displayMetrics.widthPixels

    var clickCallback: FileListHost? = null

    override fun getLayoutId(): Int {
        return R.layout.layout_file_recent_content
    }

    override fun createViewHolder(itemView: View, adapter: FileListAdapter): RecyclerView.ViewHolder {
        // The id of the first required child view that is missing gets reported
        var missingId = R.id.container_head
        val containerHead: ConstraintLayout? = ViewBindings.findChildViewById(itemView, R.id.container_head)
        if (containerHead != null) {
            missingId = R.id.grid_files
            val gridFiles: GridLayout? = ViewBindings.findChildViewById(itemView, R.id.grid_files)
            if (gridFiles != null) {
                missingId = R.id.iv_time_icon
                val ivTimeIcon: ImageView? = ViewBindings.findChildViewById(itemView, R.id.iv_time_icon)
                if (ivTimeIcon != null) {
                    missingId = R.id.tv_files_count
                    val tvFilesCount: TextView? = ViewBindings.findChildViewById(itemView, R.id.tv_files_count)
                    if (tvFilesCount != null) {
                        missingId = R.id.tv_files_time
                        val tvFilesTime: TextView? = ViewBindings.findChildViewById(itemView, R.id.tv_files_time)
                        if (tvFilesTime != null) {
                            val binding = z_2(
                                itemView as ConstraintLayout, containerHead, gridFiles,
                                ivTimeIcon, tvFilesCount, tvFilesTime, 8
                            )
                            return RecentContentHolder(binding, adapter)
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId then holds the first absent id in
        // lookup order.
        throw NullPointerException(
            "Missing required view with ID: " + itemView.resources.getResourceName(missingId)
        )
    }

    override fun bindViewHolder(adapter: FileListAdapter, holder: RecyclerView.ViewHolder, position: Int) {
        // Every call rebuilds the header text and the whole grid, so a recycled holder shows none
        // of a previous group's tiles.
        holder as RecentContentHolder
        (holder.binding.g as TextView).text = title
        (holder.binding.f as TextView).text = String.format("%d items", files.size)
        (holder.binding.e as ImageView).setImageResource(if (title == "Today") R.drawable.iv_file_recent_title_icon_select else R.drawable.iv_file_recent_title_icon_unselect)
        (holder.binding.d as GridLayout).removeAllViews()
        val appContext = AppGlobals.emLibraryContext ?: throw IllegalArgumentException("EMLibrary\u672a\u521d\u59cb\u5316")
        // Subtracts 60 dp from the screen width and divides by three. For example, 1080 px at
        // density 3 gives (1080 - 180) / 3 = 300 px, which is truncated to an int below. The 3 dp
        // start and end margins set below use 18 dp of those 60 across one row of three tiles.
        val width = ((screenWidth - 60F * appContext.resources.displayMetrics.density) / 3)
        for (fileData in files){
            val marginLayoutParams = GridLayout.LayoutParams()
            marginLayoutParams.width = width.toInt()
            marginLayoutParams.marginEnd = FormatUtils.dpToPx(3f).toInt()
            marginLayoutParams.marginStart = FormatUtils.dpToPx(3f).toInt()
            marginLayoutParams.bottomMargin = FormatUtils.dpToPx(6f).toInt()
            marginLayoutParams.topMargin = 0
            marginLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // UNDEFINED lets GridLayout place tiles one after another, and each tile spans exactly
            // one column.
            marginLayoutParams.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1)
            marginLayoutParams.rowSpec = GridLayout.spec(GridLayout.UNDEFINED)
            // A fresh view is built for each file on every bind; no tile is reused between binds.
            val itemView = FileGridItemView(context)
            itemView.setData(fileData)
            // Assigned at bind time, so changing clickCallback later reaches the tiles only after
            // the next bind.
            itemView.mCallback = clickCallback
            itemView.layoutParams = marginLayoutParams
            (holder.binding.d as GridLayout).addView(itemView)
        }
    }

    /**
     * Identity equality; all instances share the class hash.
     */
    override fun equals(other: Any?): Boolean {
        return this === other
    }

    override fun hashCode(): Int {
        return this.javaClass.hashCode()
    }
}
