/*
 * Binds one FileData entry into a recycled row that holds both a list layout and a block layout in
 * the same ContentItemBinding. bindViewHolder picks the layout from displayType and hides the
 * other container. It then styles the visible one through VersatileHolder and fills the icon, the
 * name, and a size plus date or file count. loadIcon picks the icon by the type string. For "Apps"
 * it caches a loaded APK icon on the FileData and uses the view tag set during binding to drop
 * results meant for an earlier item.
 */
package app.category

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.file.manager.toolbox.spfiles.R
import com.wyz.emlibrary.custom.RoundedImageView

import listadapter.FileListAdapter
import app.cleaner.MediaUtils
import app.installation.VersatileHolder
import itembinding.ContentItemBinding
import fileutil.FormatUtils
import files.FileData
import listitem.ListItem

import java.io.File
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FileCategoryItem(
    val context: Context,
    val fileData: FileData,
    val scope: CoroutineScope
) : ListItem() {
    var holder: FileActionReceiver? = null

    val data: FileData get() = fileData
    /**
     * Wraps the row inflated from getLayoutId in a FrameHolder; bindViewHolder casts the holder
     * back to FrameHolder, so the two must stay paired.
     */
    override fun createViewHolder(view: View, adapter: FileListAdapter): RecyclerView.ViewHolder {
        return FrameHolder(ContentItemBinding.bind(view), adapter)
    }

    override fun bindViewHolder(
        adapter: FileListAdapter,
        holder: RecyclerView.ViewHolder,
        bindingAdapterPosition: Int
    ) {
        // Unchecked cast: any holder not made by createViewHolder throws ClassCastException here.
        val itemHolder = holder as FrameHolder
        val type = fileData.type
        // Only the exact string "list" selects the list layout; any other displayType, including
        // an empty one, falls through to the block layout below.
        val isList = fileData.displayType == "list"
        val size = fileData.size
        val name = fileData.name
        val path = fileData.path
        if (isList) {
            val itemBinding = itemHolder.binding
            // The tag is set before loadIcon so the APK icon coroutine can compare it with the
            // path on the main thread and skip a view since rebound to another file.
            itemBinding.listIvIcon.setTag(path)
            // Both containers live in one binding, so each bind must hide the unused one, or a
            // recycled view could show both.
            itemBinding.containerBlock.setVisibility(View.GONE)
            itemBinding.containerList.setVisibility(View.VISIBLE)
            val versatileHolder = VersatileHolder.forView(itemBinding.containerList)
            versatileHolder.setCornerRadius(8f)
            versatileHolder.setStrokeWidthOneDp()
            versatileHolder.setStrokeColor("#F5F5F5")
            versatileHolder.postPressedSelector()
            this.loadIcon(itemBinding.listIvIcon)
            itemBinding.listTvName.setText(name)
            // Folders show the stats pair instead of the FileData size: second is the byte total
            // and first the count, so a pair of 12 and 3145728 shows the formatted 3145728 bytes
            // and "12 Files".
            if (type == "Dir") {
                val folderStats = MediaUtils.getFolderStats(File(path))
                itemBinding.listTvSize.setText(
                    FormatUtils.formatFileSize(folderStats.second, 2)
                )
                itemBinding.listTvDate.setText(String.format("%d Files", *arrayOf<Any?>(folderStats.first)))
            } else {
                itemBinding.listTvSize.setText(FormatUtils.formatFileSize(size, 2))
                itemBinding.listTvDate.setText(FormatUtils.formatDate(fileData.date, Locale.ENGLISH))
            }
            // select has three states: null hides the selector and shows the more button, while
            // true or false shows the selector with the selected or unselected drawable.
            if (fileData.select == null) {
                itemBinding.listBtnSelect.setVisibility(View.GONE)
                itemBinding.listBtnMore.setVisibility(View.VISIBLE)
            } else {
                itemBinding.listBtnMore.setVisibility(View.GONE)
                itemBinding.listBtnSelect.setVisibility(View.VISIBLE)
                itemBinding.listBtnSelect.setImageResource(
                    if (fileData.select!!) {
                        R.drawable.iv_file_select
                    } else {
                        R.drawable.iv_file_unselect
                    }
                )
            }
            // Both listeners get this item and the holder and differ only in the last argument, 0
            // for the more button and 1 for the whole row.
            itemBinding.listBtnMore.setOnClickListener(ItemClickListener(this, itemHolder, 0))
            itemBinding.containerList.setOnClickListener(ItemClickListener(this, itemHolder, 1))
            // Returning early keeps the block branch below from running for list rows.
            return
        }
        // The block layout repeats the same steps with a larger corner radius, no date line and a
        // single click target on the container.
        val itemBinding = itemHolder.binding
        itemBinding.blockIvIcon.setTag(path)
        itemBinding.containerList.setVisibility(View.GONE)
        val blockContainer: View = itemBinding.containerBlock
        blockContainer.setVisibility(View.VISIBLE)
        val versatileHolder = VersatileHolder.forView(blockContainer)
        versatileHolder.setCornerRadius(12f)
        versatileHolder.setStrokeWidthOneDp()
        versatileHolder.setStrokeColor("#F5F5F5")
        versatileHolder.postPressedSelector()
        this.loadIcon(itemBinding.blockIvIcon)
        itemBinding.blockTvName.setText(name)
        if (type == "Dir") {
            val folderStats = MediaUtils.getFolderStats(File(path))
            itemBinding.blockTvSize.setText(
                FormatUtils.formatFileSize(folderStats.second, 2)
            )
        } else {
            itemBinding.blockTvSize.setText(FormatUtils.formatFileSize(size, 2))
        }
        itemBinding.listBtnSelect.setVisibility(View.GONE)
        itemBinding.listBtnMore.setVisibility(View.VISIBLE)
        // The block container's click goes to a ClickDispatcher built with this item and the code
        // 20.
        blockContainer.setOnClickListener(com.applovin.mediation.nativeAds.ClickDispatcher(this, 20))
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_file_category_content
    }

    /**
     * Images and Video let Glide load the path with a category placeholder; Audio, Document, Zip
     * and Dir use fixed drawables; any unmatched type gets the unknown-file drawable.
     */
    fun loadIcon(myImageView: RoundedImageView) {
        val type = fileData.type
        val path = fileData.path
        when (type) {
            "Images" -> {
                Glide.with(context).load(path).placeholder(R.drawable.iv_category_image).into(
                    myImageView
                )
            }

            "Audio" -> {
                myImageView.setImageResource(R.drawable.iv_category_audio)
            }

            "Video" -> {
                Glide.with(context).load(path).placeholder(R.drawable.iv_category_video).into(
                    myImageView
                )
            }

            "Document" -> {
                myImageView.setImageResource(R.drawable.iv_category_document)
            }

            "Apps" -> {
                // A drawable cached by an earlier bind is shown at once, so later binds of the
                // same FileData skip the background load once one has succeeded.
                val cache = fileData.cacheApkIcon
                if (cache != null) {
                    myImageView.setImageDrawable(cache)
                } else {
                    myImageView.setImageResource(R.drawable.iv_category_apps)
                    // Load the APK icon off the main thread; apply it only if the view still shows this file
                    scope.launch(Dispatchers.IO) {
                        // If loadApkIcon returns null, the default apps drawable stays and nothing
                        // is cached, so the next bind tries again.
                        val apkIcon = fileData.loadApkIcon(context, null)
                        withContext(Dispatchers.Main) {
                            if (myImageView.tag == fileData.path && apkIcon != null) {
                                fileData.cacheApkIcon = apkIcon
                                myImageView.setImageDrawable(apkIcon)
                            }
                        }
                    }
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
    }

    /**
     * Identity equality: two items wrapping the same FileData still count as different.
     */
    override fun equals(other: Any?) = this === other

    /**
     * All instances share one hash code, which agrees with identity equals.
     */
    override fun hashCode() = this::class.java.hashCode()
}
