/*
 * Shows a summary header for one file category. It shows an icon and colour picked by category
 * name, the category's total size, and a progress bar giving that size as a share of external
 * storage. createHolder looks up each required child by ID and fills an m3_2 binding by hand,
 * throwing if any child is missing; bindHolder then fills the views. The storage totals are read
 * once, when the item is constructed, through getSpaceInfo.
 */
package app.category

import com.bumptech.glide.AppGlobals
import androidx.viewbinding.ViewBindings
import android.content.Context
import android.os.Environment
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.m3_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.file.manager.toolbox.spfiles.R
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.wyz.emlibrary.custom.RoundedCornerView

import listadapter.FileListAdapter
import listitem.ListItem
import fileutil.FormatUtils

class CategoryHeadItem(
    val context: Context,
    val category: String,
    var sizeBytes: Long
    ) : ListItem() {

    /**
     * Holds (total, used) bytes, captured at construction and never refreshed. The JvmName keeps
     * the property getter from clashing on the JVM with the private getSpaceInfo method.
     */
    @get:JvmName("spaceInfoValue")
    val spaceInfo: Pair<Long, Long> = getSpaceInfo()

    override fun getLayoutRes(): Int {
        return R.layout.layout_file_category_head
    }

    override fun createHolder(view: View, adapter: FileListAdapter): RecyclerView.ViewHolder {
        // id tracks the lookup in progress, so the exception below names the first missing child;
        // for example, if progress is absent, id is still R.id.progress when the throw is reached.
        var id = R.id.iv_type
        val ivType = ViewBindings.findChildViewById(view, R.id.iv_type) as ImageView?
        if (ivType != null) {
            id = R.id.progress
            val progress = ViewBindings.findChildViewById(view, R.id.progress) as LinearProgressIndicator?
            if (progress != null) {
                id = R.id.round_cover_view
                val roundCoverView = ViewBindings.findChildViewById(view, R.id.round_cover_view) as RoundedCornerView?
                if (roundCoverView != null) {
                    id = R.id.text_used
                    val textUsed = ViewBindings.findChildViewById(view, R.id.text_used) as TextView?
                    if (textUsed != null) {
                        id = R.id.tv_type_name
                        val tvTypeName = ViewBindings.findChildViewById(view, R.id.tv_type_name) as TextView?
                        if (tvTypeName != null) {
                            id = R.id.tv_used
                            val tvUsed = ViewBindings.findChildViewById(view, R.id.tv_used) as TextView?
                            if (tvUsed != null) {
                                // The root must itself be a ConstraintLayout; any other root type
                                // makes this cast throw ClassCastException.
                                val root = view as ConstraintLayout
                                val binding = m3_2()
                                binding.a_4 = root
                                binding.b = ivType
                                binding.d = progress
                                binding.e = roundCoverView
                                binding.c = textUsed
                                binding.f = tvTypeName
                                binding.g = tvUsed
                                return CategoryHeadHolder(binding, adapter)
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun bindHolder(adapter: FileListAdapter, holder: RecyclerView.ViewHolder, position: Int) {
        holder as CategoryHeadHolder
        val layoutParams = holder.itemView.getLayoutParams()
        // In a staggered grid the header spans every column; under other layout managers the
        // params are left as they are.
        if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            layoutParams.isFullSpan = true
        }
        // Each branch sets the icon and yields a colour resource id for the cover and the
        // indicator. Any category name not listed gets the image icon with the main button colour.
        val backgroundTintRes = when (category) {
            "Images" -> {
                (holder.binding.b as ImageView).setImageResource(R.drawable.iv_category_image)
                R.color.file_image_color
            }
            "Zip" -> {
                (holder.binding.b as ImageView).setImageResource(R.drawable.iv_category_zip)
                R.color.file_zip_color
            }
            "Audio" -> {
                (holder.binding.b as ImageView).setImageResource(R.drawable.iv_category_audio)
                R.color.file_audio_color
            }
            "Video" -> {
                (holder.binding.b as ImageView).setImageResource(R.drawable.iv_category_video)
                R.color.file_video_color
            }
            "Document" -> {
                (holder.binding.b as ImageView).setImageResource(R.drawable.iv_category_document)
                R.color.file_doc_color
            }
            else -> {
                (holder.binding.b as ImageView).setImageResource(R.drawable.iv_category_image)
                R.color.btn_main_color
            }
        }
        (holder.binding.f as TextView).setText(category)
        (holder.binding.e as RoundedCornerView).setViewColor(backgroundTintRes)
        val indicator = holder.binding.d as LinearProgressIndicator
        // Binding throws IllegalArgumentException while AppGlobals.emLibraryContext is null, because
        // the indicator colour is resolved through it.
        val appContext = AppGlobals.emLibraryContext
        if (appContext == null) {
            throw IllegalArgumentException("EMLibrary\u672a\u521d\u59cb\u5316")
        }
        // backgroundTintRes is a resource id, so it is resolved to a colour int through the
        // library context before use.
        indicator.setIndicatorColor(appContext.getColor(backgroundTintRes))
        (holder.binding.g as TextView).setText(FormatUtils.formatFileSize(sizeBytes))
        (holder.binding.d as LinearProgressIndicator).setProgress(
            if (sizeBytes > 0) {
                (sizeBytes * 100.0f / spaceInfo.first.toFloat())
                    .coerceAtLeast(1.0f).toInt()
            } else {
                // A size of zero or less gives an empty bar. Otherwise progress is sizeBytes × 100
                // / total, floored at 1 so that any positive size is visible: 500 MB of 64 GB
                // gives about 0.76, which is raised to 1.
                0
            }
        )
    }

    /**
     * Returns total and used bytes of the external storage root, where used is total minus free;
     * 64 GB total with 20 GB free gives 44 GB used.
     */
    private fun getSpaceInfo(): Pair<Long, Long> {
        val root = Environment.getExternalStorageDirectory()
        val totalSpace = root.totalSpace
        FormatUtils.formatFileSize(totalSpace)
        val freeSpace = root.freeSpace
        FormatUtils.formatFileSize(freeSpace)
        val usedSpace = totalSpace - freeSpace
        FormatUtils.formatFileSize(usedSpace)
        return Pair(totalSpace, usedSpace)
    }

    /**
     * Equal only to itself; every instance shares one hash, which stays consistent with identity
     * equality.
     */
    override fun equals(other: Any?): Boolean {
        return other === this
    }

    override fun hashCode(): Int {
        return CategoryHeadItem::class.java.hashCode()
    }
}
