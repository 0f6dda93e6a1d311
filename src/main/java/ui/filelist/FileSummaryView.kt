/*
 * Fills one file-list row from a FileData. setData shows or hides the more button according to
 * showMoreBtn, picks the icon by type, and writes the name, size and date. binding is assigned
 * from outside and must be set before setData or setFileIcon, otherwise the lateinit access
 * throws.
 */
package ui.filelist

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import com.bumptech.glide.RequestBuilder
import com.file.manager.toolbox.spfiles.R
import itembinding.FileItemBinding
import fileutil.FormatUtils
import files.FileData

import java.util.Locale

class FileSummaryView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    lateinit var binding: FileItemBinding
    /**
     * Read only inside setData, so a change takes effect on the next bind, not immediately.
     */
    var showMoreBtn = false


    fun setData(data: FileData) {
        if (showMoreBtn) {
            binding.btnMore.visibility = View.VISIBLE
        } else {
            binding.btnMore.visibility = View.GONE
        }
        val type = data.type
        val view = binding.ivIcon
        val path = data.path
        // Images and Video load from the path via Glide with a category placeholder. Unlisted
        // types keep the previous icon.
        when (type) {
            "Images" -> {
                (com.bumptech.glide.Glide.with(context).load(path).placeholder(R.drawable.iv_category_image) as RequestBuilder<*>).into(view)
            }

            "Zip" -> {
                view.setImageResource(R.drawable.iv_category_zip)
            }

            "Apps" -> {
                view.setImageResource(R.drawable.iv_category_apps)
            }

            "Audio" -> {
                view.setImageResource(R.drawable.iv_category_audio)
            }

            "Video" -> {
                (com.bumptech.glide.Glide.with(context).load(path).placeholder(R.drawable.iv_category_video) as RequestBuilder<*>).into(view)
            }

            "Document" -> {
                view.setImageResource(R.drawable.iv_category_document)
            }
        }
        binding.tvName.text = data.name
        binding.tvSize.text = data.size.let { FormatUtils.formatFileSize(it, 2) }
        // The date text always uses Locale.ENGLISH, regardless of the device locale.
        binding.tvDate.text = data.date.let { FormatUtils.formatDate(it, Locale.ENGLISH) }
    }

    fun setFileIcon(drawable: Drawable) {
        binding.ivIcon.setImageDrawable(drawable)
    }
}
