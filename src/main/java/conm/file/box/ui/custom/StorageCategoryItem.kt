/*
 * Builds a storage category row by inflating its layout and checking five required children in a
 * fixed order. Construction stops with a NullPointerException naming the first missing child. It
 * then applies the icon, title and progress color from XML attributes and gives the content a
 * rounded, outlined background. Callers then push live figures through updateStorageInfo, which
 * sets the progress and shows or hides the size and file-count lines depending on whether each
 * value is present.
 */
package conm.file.box.ui.custom

import androidx.viewbinding.ViewBindings
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.z_2
import androidx.constraintlayout.widget.ConstraintLayout
import com.file.manager.toolbox.spfiles.R
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.file.manager.toolbox.spfiles.R.styleable
import fileutil.FormatUtils
import app.installation.VersatileHolder

class StorageCategoryItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs) {
    val binding: z_2

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_storage_category_item, this, false)
        addView(view)
        // The id looked up last is the one reported when a child view is missing
        var missingId = R.id.iv_icon
        var inflated: z_2? = null
        val ivIcon = ViewBindings.findChildViewById(view, R.id.iv_icon) as ImageView?
        if (ivIcon != null) {
            missingId = R.id.progress
            val progressIndicator = ViewBindings.findChildViewById(view, R.id.progress) as LinearProgressIndicator?
            if (progressIndicator != null) {
                missingId = R.id.tv_count
                val tvCount = ViewBindings.findChildViewById(view, R.id.tv_count) as TextView?
                if (tvCount != null) {
                    missingId = R.id.tv_size
                    val tvSize = ViewBindings.findChildViewById(view, R.id.tv_size) as TextView?
                    if (tvSize != null) {
                        missingId = R.id.tv_title
                        val tvTitle = ViewBindings.findChildViewById(view, R.id.tv_title) as TextView?
                        if (tvTitle != null) {
                            inflated = z_2(view as ConstraintLayout, ivIcon, progressIndicator, tvCount, tvSize, tvTitle, 10)
                        }
                    }
                }
            }
        }
        binding = inflated ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )

        val typedArray: TypedArray =
            context.theme.obtainStyledAttributes(attrs, styleable.StorageCategoryItem, 0, 0)
        // Indices 0, 1 and 2 follow the StorageCategoryItem styleable, and -1 is the "not set"
        // default for both the icon resource and the color, so a color whose int value is -1
        // (0xFFFFFFFF) is treated as not set.
        val textTitle = typedArray.getString(2)
        val textIcon = typedArray.getResourceId(0, -1)
        val progressColor = typedArray.getColor(1, -1)
        if (textIcon != -1) {
            (binding.c as ImageView).setImageResource(textIcon)
        }
        // A null or empty title leaves whatever text the layout already holds.
        if (textTitle.isNullOrEmpty() == false) {
            (binding.g as TextView).text = textTitle
        }
        if (progressColor != -1) {
            (binding.d as LinearProgressIndicator).setIndicatorColor(progressColor)
        }

        // The holder wraps the view returned by binding.l() and gets a corner radius of 8, a
        // one-dp stroke and the given stroke color.
        val holder = VersatileHolder.forView(binding.l())
        holder.setCornerRadius(8f)
        holder.setStrokeWidthOneDp()
        holder.setStrokeColor("#F5F5F5")

        // Recycled only after every attribute read above, since the TypedArray must not be used
        // once recycled.
        typedArray.recycle()
    }

    /**
     * progress is truncated by toInt, so 42.9 shows as 42; a null size or count hides its text
     * view rather than showing a zero value.
     */
    fun updateStorageInfo(progress: Float, size: Long?, count: Int?) {
        (binding.d as LinearProgressIndicator).setProgress(progress.toInt())
        if (size != null) {
            (binding.f as TextView).visibility = VISIBLE
            (binding.f as TextView).text = FormatUtils.formatFileSize(size)
        } else {
            (binding.f as TextView).visibility = GONE
        }
        if (count != null) {
            (binding.e as TextView).visibility = VISIBLE
            (binding.e as TextView).text = String.format("%d Files", count)
        } else {
            (binding.e as TextView).visibility = GONE
        }
    }
}
