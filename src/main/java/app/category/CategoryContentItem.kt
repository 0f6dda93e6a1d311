/*
 * Renders one file or folder in either a list row or a block tile, chosen by the file's
 * displayType. createHolder wraps the inflated layout in a generated binding, and bindHolder fills
 * it. bindHolder styles whichever container is visible and loads an icon through loadCategoryIcon.
 * It shows the size, and for folders a file count read from disk, then attaches click listeners
 * that receive this item. In list mode, the file's select value decides whether the row shows a
 * select button or a more button.
 */
package app.category

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import listadapter.FileListAdapter
import itembinding.ContentItemBinding
import app.cleaner.MediaUtils
import app.installation.VersatileHolder
import listitem.ListItem
import com.file.manager.toolbox.spfiles.R
import com.wyz.emlibrary.custom.RoundedImageView
import files.FileData
import fileutil.FormatUtils

import java.io.File
import java.util.Locale

class CategoryContentItem(
    val context: Context,
    val fileData: FileData
) : ListItem() {

    var callback: CategoryCallback? = null

    /**
     * Returns the same fileData instance passed to the constructor.
     */
    val fileInfo: FileData get() = fileData

    override fun getLayoutRes(): Int {
        return R.layout.layout_file_category_content
    }

    override fun createHolder(view: View, adapter: FileListAdapter): RecyclerView.ViewHolder {
        val binding = ContentItemBinding.bind(view)
        return FrameViewHolder(binding, adapter)
    }

    override fun bindHolder(adapter: FileListAdapter, holder: RecyclerView.ViewHolder, position: Int) {
        // The cast requires the holder built by createHolder; any other holder type throws
        // ClassCastException.
        holder as FrameViewHolder
        // Only a displayType of exactly "list" picks the list row; null, "block" or any other
        // value falls through to the block tile.
        val displayListInfo = fileData.displayType == "list"
        val fileSize = fileData.size
        val filePath = fileData.path
        val fileType = fileData.type
        val fileName = fileData.name
        if (displayListInfo) {
            holder.binding.containerBlock.setVisibility(View.GONE)
            holder.binding.containerList.setVisibility(View.VISIBLE)
            val backgroundHolder = VersatileHolder.forView(holder.binding.containerList)
            backgroundHolder.setCornerRadius(8f)
            backgroundHolder.setStrokeWidthOneDp()
            backgroundHolder.setStrokeColor("#F5F5F5")
            backgroundHolder.postPressedSelector()
            loadCategoryIcon(holder.binding.listIvIcon)
            holder.binding.listTvName.setText(fileName)
            if (fileType == "Dir") {
                // Folders are measured from disk inside bindHolder, so the scan repeats every time
                // the row is rebound. The pair's first value is shown as a file count, and its
                // second value, converted to Long, is shown as the byte total.
                val folderTips = MediaUtils.getFolderStats(File(filePath))
                holder.binding.listTvSize.setText(
                    FormatUtils.formatFileSize((folderTips.second as Number).toLong(), 2)
                )
                // %d needs folderTips.first to be an integer type; any other type makes
                // String.format throw.
                holder.binding.listTvDate.setText(String.format("%d Files", folderTips.first))
            } else {
                holder.binding.listTvSize.setText(FormatUtils.formatFileSize(fileSize, 2))
                holder.binding.listTvDate.setText(FormatUtils.formatDate(fileData.date, Locale.ENGLISH))
            }
            // A null select hides the select button and shows the more button. true or false shows
            // the select button with the selected or unselected image.
            if (fileData.select == null) {
                holder.binding.listBtnSelect.setVisibility(View.GONE)
                holder.binding.listBtnMore.setVisibility(View.VISIBLE)
            } else {
                holder.binding.listBtnMore.setVisibility(View.GONE)
                holder.binding.listBtnSelect.setVisibility(View.VISIBLE)
                holder.binding.listBtnSelect.setImageResource(
                    if (fileData.select!!) R.drawable.iv_file_select else R.drawable.iv_file_unselect
                )
            }
            // Type 0 goes to the more button and type 1 to the whole row, so each listener carries
            // which view was tapped.
            holder.binding.listBtnMore.setOnClickListener(OptionClickListener(this, holder,0))
            holder.binding.containerList.setOnClickListener(OptionClickListener(this, holder,1))
        } else {
            holder.binding.containerList.setVisibility(View.GONE)
            holder.binding.containerBlock.setVisibility(View.VISIBLE)
            val blockLayout: View = holder.binding.containerBlock
            val backgroundHolder = VersatileHolder.forView(blockLayout)
            backgroundHolder.setCornerRadius(12f)
            backgroundHolder.setStrokeWidthOneDp()
            backgroundHolder.setStrokeColor("#F5F5F5")
            backgroundHolder.postPressedSelector()
            loadCategoryIcon(holder.binding.blockIvIcon)
            holder.binding.blockTvName.setText(fileName)
            if (fileType == "Dir") {
                val folderTips = MediaUtils.getFolderStats(File(filePath))
                holder.binding.blockTvSize.setText(
                    FormatUtils.formatFileSize((folderTips.second as Number).toLong(), 2)
                )
            } else {
                holder.binding.blockTvSize.setText(FormatUtils.formatFileSize(fileSize, 2))
            }
            // The list row's buttons are reset here as well, so a holder reused from list mode
            // ends with the select button hidden.
            holder.binding.listBtnSelect.setVisibility(View.GONE)
            holder.binding.listBtnMore.setVisibility(View.VISIBLE)
            blockLayout.setOnClickListener(com.applovin.mediation.nativeAds.ClickDispatcher(this, 19))
        }
    }


    /**
     * Picks the icon from fileData.type. Video and Images load the file path with Glide and show
     * the category drawable until the load completes; the other listed types set a fixed drawable.
     * An unlisted type leaves the view untouched, so a recycled view keeps its previous image.
     */
    fun loadCategoryIcon(view: RoundedImageView) {
        val fileType = fileData.type
        val filePath = fileData.path
        when (fileType) {
            "Video" -> {
                com.bumptech.glide.Glide.with(context)
                    .load(filePath)
                    .placeholder(R.drawable.iv_category_video)
                    .into(view)
            }
            "Apps" -> {
                view.setImageResource(R.drawable.iv_category_apps)
            }
            "Images" -> {
                com.bumptech.glide.Glide.with(context)
                    .load(filePath)
                    .placeholder(R.drawable.iv_category_image)
                    .into(view)
            }
            "Zip" -> {
                view.setImageResource(R.drawable.iv_category_zip)
            }
            "Audio" -> {
                view.setImageResource(R.drawable.iv_category_audio)
            }
            "unknown" -> {
                view.setImageResource(R.drawable.iv_file_unknown)
            }
            "Document" -> {
                view.setImageResource(R.drawable.iv_category_document)
            }
        }
    }

    /**
     * Equality is by identity, so two items with identical fileData are still unequal. The
     * class-wide hash keeps hashCode consistent with that.
     */
    override fun equals(other: Any?): Boolean {
        return other === this
    }

    override fun hashCode(): Int {
        return CategoryContentItem::class.java.hashCode()
    }
}
