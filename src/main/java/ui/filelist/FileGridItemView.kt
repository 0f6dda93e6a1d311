/*
 * Builds a grid cell for one file. The constructor inflates the grid layout, checks that its
 * required child views exist, wraps them in a GridItemBinding, styles the root and attaches a
 * click listener to it. setData stores the FileData and fills the icon, name and size from it.
 * setFileIcon can later replace the icon with any drawable. The stored FileData and the public
 * mCallback are exposed read-only through fileData and listener.
 */
package ui.filelist

import androidx.viewbinding.ViewBindings
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.installation.VersatileHolder
import com.bumptech.glide.RequestBuilder
import com.file.manager.toolbox.spfiles.R
import com.wyz.emlibrary.custom.RoundedImageView
import fileutil.FormatUtils
import files.FileData
import binding.GridItemBinding

class FileGridItemView(context: Context) : LinearLayout(context, null) {

    /**
     * Host assigned from outside; in this class it is only read back through the listener getter.
     */
    var mCallback: FileListHost? = null
    private val binding: GridItemBinding
    /**
     * Null until setData is first called, so fileData returns null before the first bind.
     */
    private var data: FileData? = null

    val fileData: FileData? get() = data

    val listener: FileListHost? get() = mCallback

    companion object {
        const val DEFAULT_MODE = 0
    }

    init {
        // Inflated without attaching so it can be added as the only child on the next line; the
        // cast to ConstraintLayout further down assumes the layout's root is one.
        val inflate = LayoutInflater.from(context).inflate(R.layout.layout_file_grid_item, this, false)
        addView(inflate)
        // Each lookup throws NullPointerException naming the missing resource when the layout
        // lacks that id, so a broken layout fails at construction instead of at bind time.
        val ivIcon = ViewBindings.findChildViewById(inflate, R.id.iv_icon) as RoundedImageView?
            ?: throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(R.id.iv_icon))
        val tvName = ViewBindings.findChildViewById(inflate, R.id.tv_name) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(R.id.tv_name))
        val tvSize = ViewBindings.findChildViewById(inflate, R.id.tv_size) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(R.id.tv_size))
        binding = GridItemBinding(20, inflate as ConstraintLayout, ivIcon, tvName, tvSize)
        val holder = VersatileHolder.forView(binding.root)
        holder.setCornerRadius(12.0f)
        holder.setStrokeWidthOneDp()
        holder.setStrokeColor("#F5F5F5")
        holder.setBackgroundColorRes(R.color.white)
        binding.root.setOnClickListener(com.applovin.mediation.nativeAds.ClickDispatcher(this, 16))
    }

    fun setData(fileData: FileData) {
        data = fileData
        val type = fileData.type
        val path = fileData.path
        // Only Images and Video load from the file path through Glide, showing the category
        // drawable until the load finishes. The other listed types get a fixed drawable. Any
        // unlisted type leaves the icon untouched, so a reused cell keeps whatever image it showed
        // before.
        when (type) {
            "Images" -> {
                (com.bumptech.glide.Glide.with(context).load(path).placeholder(R.drawable.iv_category_image) as RequestBuilder<*>)
                    .into(binding.ivIcon as RoundedImageView)
            }
            "Zip" -> {
                (binding.ivIcon as RoundedImageView).setImageResource(R.drawable.iv_category_zip)
            }
            "Apps" -> {
                (binding.ivIcon as RoundedImageView).setImageResource(R.drawable.iv_category_apps)
            }
            "Audio" -> {
                (binding.ivIcon as RoundedImageView).setImageResource(R.drawable.iv_category_audio)
            }
            "Video" -> {
                (com.bumptech.glide.Glide.with(context).load(path).placeholder(R.drawable.iv_category_video) as RequestBuilder<*>)
                    .into(binding.ivIcon as RoundedImageView)
            }
            "Document" -> {
                (binding.ivIcon as RoundedImageView).setImageResource(R.drawable.iv_category_document)
            }
        }
        (binding.tvName as TextView).text = fileData.name
        (binding.tvSize as TextView).text = FormatUtils.formatFileSize(fileData.size, 2)
    }

    /**
     * Sets the given drawable directly on the icon view, replacing the image chosen by setData.
     */
    fun setFileIcon(drawable: Drawable) {
        (binding.ivIcon as RoundedImageView).setImageDrawable(drawable)
    }
}
