/*
 * Supplies one file row for a search screen. createViewHolder checks the required child views in
 * order and wraps them in a FileItemBinding held by a FileItemHolder. bindViewHolder fills that
 * holder from the FileData given at construction: it sets the top margin, restyles the root,
 * clears any pending Glide load before choosing an icon by type, and formats the size and date.
 * Row clicks and the more button are routed to dispatch listeners that carry this delegate.
 * topMargin is set from outside and only affects position 0.
 */
package app.category

import androidx.viewbinding.ViewBindings
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.dispatch3.DispatchClickListener
import app.filebox.action.FileItemCallback
import app.installation.VersatileHolder
import com.bumptech.glide.Glide
import com.file.manager.toolbox.spfiles.R
import com.wyz.emlibrary.custom.RoundedImageView
import conm.file.box.ui.FileSearchActivity
import itembinding.FileItemBinding
import fileutil.FormatUtils
import files.FileData
import java.util.Locale
import listadapter.FileListAdapter
import listitem.ListItem

/**
 * 文件列表内容Item
 */
class FileItemDelegate(
    private val context: FileSearchActivity,
    val fileData: FileData
) : ListItem() {
    var callback: FileItemCallback? = null
    /**
     * Applied only when the row sits at adapter position 0 and the value is nonzero; every other
     * bind sets the margin back to 0.
     */
    var topMargin = 0

    override fun getLayoutId(): Int {
        return R.layout.layout_adapter_single_file
    }

    override fun createViewHolder(itemView: View, adapter: FileListAdapter): RecyclerView.ViewHolder {
        // The id of the first required child view that is missing gets reported
        var missingId = R.id.btn_more
        val btnMore: ImageView? = ViewBindings.findChildViewById(itemView, R.id.btn_more)
        if (btnMore != null) {
            missingId = R.id.iv_icon
            val ivIcon: RoundedImageView? = ViewBindings.findChildViewById(itemView, R.id.iv_icon)
            if (ivIcon != null) {
                missingId = R.id.text_split
                val textSplit: TextView? = ViewBindings.findChildViewById(itemView, R.id.text_split)
                if (textSplit != null) {
                    missingId = R.id.tv_date
                    val tvDate: TextView? = ViewBindings.findChildViewById(itemView, R.id.tv_date)
                    if (tvDate != null) {
                        missingId = R.id.tv_name
                        val tvName: TextView? = ViewBindings.findChildViewById(itemView, R.id.tv_name)
                        if (tvName != null) {
                            missingId = R.id.tv_size
                            val tvSize: TextView? = ViewBindings.findChildViewById(itemView, R.id.tv_size)
                            if (tvSize != null) {
                                val binding = FileItemBinding(
                                    itemView as ConstraintLayout, btnMore, ivIcon,
                                    tvDate, tvName, tvSize, 0
                                )
                                return FileItemHolder(binding, adapter)
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the six lookups returned null; the message names the id held in
        // missingId at that moment.
        throw NullPointerException(
            "Missing required view with ID: " + itemView.resources.getResourceName(missingId)
        )
    }

    override fun bindViewHolder(adapter: FileListAdapter, holder: RecyclerView.ViewHolder, position: Int) {
        holder as FileItemHolder
        val binding = holder.binding
        // The else branch matters because holders are recycled. Without it, a holder first bound
        // at position 0 would carry the extra margin to other positions. If the root's params are
        // not MarginLayoutParams, the as? cast yields null and the margin is left unchanged.
        if (position == 0 && topMargin != 0){
            (binding.root.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin =
                topMargin
        }else{
            (binding.root.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = 0
        }
        // Styling runs on every bind, so a recycled root always ends up with these values.
        VersatileHolder.forView(binding.root).apply {
            setCornerRadius(8f)
            setStrokeWidthOneDp()
            setStrokeColor("#F5F5F5")
            postPressedSelector()
        }
        val filePath = fileData.path
        val imageView = binding.ivIcon
        // Type is an exact, case-sensitive string; any other value sets no image here. A load
        // still pending from the row's last binding is dropped first.
        Glide.with(context).clear(imageView)
        // Only Images and Video load the file itself through Glide, showing the category drawable
        // until the load finishes; the other four branches set a fixed drawable directly.
        when (fileData.type) {
            "Images" -> Glide.with(context).load(filePath)
                .placeholder(R.drawable.iv_category_image)
                .into(imageView)
            "Zip" -> imageView.setImageResource(R.drawable.iv_category_zip)
            "Apps" -> imageView.setImageResource(R.drawable.iv_category_apps)
            "Audio" -> imageView.setImageResource(R.drawable.iv_category_audio)
            "Video" -> Glide.with(context).load(filePath)
                .placeholder(R.drawable.iv_category_video)
                .into(imageView)
            "Document" -> imageView.setImageResource(R.drawable.iv_category_document)
        }
        binding.tvName.text = fileData.name
        binding.tvSize.text = FormatUtils.formatFileSize(fileData.size, 2)
        // Locale.ENGLISH is passed explicitly, so the date formatting does not depend on the
        // device's language setting.
        binding.tvDate.text = FormatUtils.formatDate(fileData.date, Locale.ENGLISH)
        // Both listeners are created anew on every bind and replace the earlier ones, so a
        // recycled row never reacts with the previous item's delegate. The more button's listener
        // also receives the holder.
        binding.root.setOnClickListener(com.applovin.mediation.nativeAds.ClickDispatcher(this, 18))
        binding.btnMore.setOnClickListener(DispatchClickListener(1, this, holder))
    }

    /**
     * Identity equality, with one class-wide hash shared by all instances, which stays consistent
     * with equals.
     */
    override fun equals(other: Any?): Boolean {
        return this === other
    }

    override fun hashCode(): Int {
        return this.javaClass.hashCode()
    }

}
