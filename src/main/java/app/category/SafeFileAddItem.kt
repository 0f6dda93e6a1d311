/*
 * Binds one FileData entry into a single list-style row, building its holder by hand from child
 * view lookups. createViewHolder checks each required child view and wraps them in a
 * DatePickerHolder; bindViewHolder reads them back through that holder. It then styles the row,
 * loads an icon by type, and fills the name plus a size and date or file count. Media images load
 * from fileData.extra when it is not empty and fall back to the path. The checkbox and the
 * container each get a click listener built with this item.
 */
package app.category

import androidx.viewbinding.ViewBindings
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.file.manager.toolbox.spfiles.R
import com.google.android.material.datepicker.d_2
import com.wyz.emlibrary.custom.RoundedImageView

import listadapter.FileListAdapter
import app.cleaner.MediaUtils
import app.dispatch3.DispatchClickListener
import app.installation.VersatileHolder
import fileutil.FormatUtils
import files.FileData
import listitem.ListItem

import java.io.File
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SafeFileAddItem(
    val context: Context,
    val fileData: FileData,
    val scope: CoroutineScope
) : ListItem() {
    var holder: DisplayChangeCallback? = null

    val data: FileData get() = fileData

    override fun createViewHolder(view: View, adapter: FileListAdapter): RecyclerView.ViewHolder {
        // Look up each child view in turn; the first missing one is reported by its resource name
        var missingId = R.id.container_list
        val container = ViewBindings.findChildViewById(view, R.id.container_list) as ConstraintLayout?
        if (container != null) {
            missingId = R.id.list_btn_select
            val btnSelect = ViewBindings.findChildViewById(view, R.id.list_btn_select) as ImageView?
            if (btnSelect != null) {
                missingId = R.id.list_iv_icon
                val ivIcon = ViewBindings.findChildViewById(view, R.id.list_iv_icon) as RoundedImageView?
                if (ivIcon != null) {
                    missingId = R.id.list_text_split
                    val textSplit = ViewBindings.findChildViewById(view, R.id.list_text_split) as TextView?
                    if (textSplit != null) {
                        missingId = R.id.list_tv_date
                        val tvDate = ViewBindings.findChildViewById(view, R.id.list_tv_date) as TextView?
                        if (tvDate != null) {
                            missingId = R.id.list_tv_name
                            val tvName = ViewBindings.findChildViewById(view, R.id.list_tv_name) as TextView?
                            if (tvName != null) {
                                missingId = R.id.list_tv_size
                                val tvSize = ViewBindings.findChildViewById(view, R.id.list_tv_size) as TextView?
                                if (tvSize != null) {
                                    // The root is cast to FrameLayout unchecked; a layout with
                                    // another root type throws ClassCastException rather than the
                                    // NullPointerException below.
                                    val root = view as FrameLayout
                                    val binding = d_2(
                                        root, container, btnSelect, ivIcon, textSplit,
                                        tvDate, tvName, tvSize, 5
                                    )
                                    // This holder type must match the cast at the start of
                                    // bindViewHolder.
                                    return DatePickerHolder(binding, adapter)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns missingId into its
        // package:type/entry name for the message.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun bindViewHolder(
        adapter: FileListAdapter,
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Unchecked cast: a holder made by another item type throws ClassCastException here.
        val itemHolder = holder as DatePickerHolder
        val binding = itemHolder.binding
        val imageView = binding.e as RoundedImageView
        val container = binding.c as ConstraintLayout
        val tvName = binding.h as TextView
        val tvSize = binding.i as TextView
        val ivChecked = binding.d as ImageView
        val tvDate = binding.g as TextView
        imageView.setTag(fileData.path)
        val versatileHolder = VersatileHolder.forView(container)
        versatileHolder.setCornerRadius(8f)
        versatileHolder.setStrokeWidthOneDp()
        versatileHolder.setStrokeColor("#F5F5F5")
        versatileHolder.postPressedSelector()
        val myImageView = imageView as RoundedImageView
        // extra takes priority as the image source, and an empty extra falls back to the path; for
        // example, an empty extra with path /a/b.jpg loads /a/b.jpg.
        var data = fileData.extra
        if (data.isEmpty()) {
            data = fileData.path
        }
        when (fileData.type) {
            "Images" -> {
                Glide.with(context).load(data).placeholder(R.drawable.iv_category_image).into(myImageView)
            }

            "Audio" -> {
                myImageView.setImageResource(R.drawable.iv_category_audio)
            }

            "Video" -> {
                Glide.with(context).load(data).placeholder(R.drawable.iv_category_video).into(myImageView)
            }

            "Document" -> {
                myImageView.setImageResource(R.drawable.iv_category_document)
            }

            "Apps" -> {
                // A cached icon is shown right away; otherwise the default apps drawable is set,
                // and loadThumbnail is launched on the IO dispatcher with the chosen source and
                // this view.
                val cache = fileData.cacheApkIcon
                if (cache != null) {
                    myImageView.setImageDrawable(cache)
                } else {
                    myImageView.setImageResource(R.drawable.iv_category_apps)
                    scope.launch(Dispatchers.IO) { loadThumbnail(data, myImageView) }
                }
            }

            "Zip" -> {
                myImageView.setImageResource(R.drawable.iv_category_zip)
            }

            "Dir" -> {
                myImageView.setImageResource(R.drawable.iv_file_dir)
            }

            else -> {
                myImageView.setImageResource(R.drawable.iv_file_unknown)
            }
        }
        tvName.text = fileData.name
        val type = fileData.type
        // Folders show the MediaUtils stats pair, with second formatted as a size and first as a
        // count, so 4 gives "4 Files"; files use their own size and an English-formatted date.
        if (type == "Dir") {
            val folderStats = MediaUtils.getFolderStats(File(fileData.path))
            val fileCount = folderStats.first
            val totalSize = folderStats.second
            tvSize.text = FormatUtils.formatFileSize(totalSize, 2)
            tvDate.text = String.format("%d Files", *arrayOf<Any?>(fileCount))
        } else {
            tvSize.text = FormatUtils.formatFileSize(fileData.size, 2)
            tvDate.text = FormatUtils.formatDate(fileData.date, Locale.ENGLISH)
        }
        // Folders get no checkbox, so only file rows show a selection state here.
        ivChecked.visibility = if (type == "Dir") View.GONE else View.VISIBLE
        // Only select == true picks the selected drawable; null and false both show the unselected
        // one.
        ivChecked.setImageResource(
            if (fileData.select == true) {
                R.drawable.iv_file_select
            } else {
                R.drawable.iv_file_unselect
            }
        )
        // The checkbox listener gets the code 3 with this item and the holder, while the
        // container's ClickDispatcher gets this item and 22.
        ivChecked.setOnClickListener(DispatchClickListener(3, this, itemHolder))
        container.setOnClickListener(com.applovin.mediation.nativeAds.ClickDispatcher(this, 22))
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_safe_file_add_content
    }

    /**
     * Identity equality: two items wrapping the same FileData still count as different.
     */
    override fun equals(other: Any?) = this === other

    /**
     * A single hash per class agrees with identity equals, since equal items are always the same
     * instance.
     */
    override fun hashCode() = this::class.java.hashCode()
}
