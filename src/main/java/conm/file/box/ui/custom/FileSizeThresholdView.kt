/*
 * A clickable row that inflates its layout as its only child and keeps its size text view in a
 * VersatileHolder. Callers replace that text through setFileSizeDesc, and a tap anywhere on the
 * root goes to the click dispatcher set up in init.
 */
package conm.file.box.ui.custom

import androidx.viewbinding.ViewBindings
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.installation.VersatileHolder
import com.file.manager.toolbox.spfiles.R
import ui.filelist.FileSizeHost

class FileSizeThresholdView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    var mCallback: FileSizeHost? = null

    companion object {
        const val INITIAL_VALUE = 0
    }

    private val binding: VersatileHolder

    init {
        // Inflate the layout and add it as the only child
        val root = LayoutInflater.from(context).inflate(R.layout.layout_file_size_threshold_view, this, false)
        // After the root is added, tv_file_size is looked up. If the layout lacks it, construction
        // throws NullPointerException naming the resource.
        addView(root)
        
        // Look up the child view
        val sizeDescTv = ViewBindings.findChildViewById(root, R.id.tv_file_size) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.tv_file_size)
            )
        
        // Create the binding instance
        binding = VersatileHolder(
            25,
            root as ConstraintLayout,
            sizeDescTv
        )

        // The root's click listener is a ClickDispatcher built from this view.
        val itemClick = com.applovin.mediation.nativeAds.ClickDispatcher(this, 17)
        (binding.root as ConstraintLayout).setOnClickListener(itemClick)
    }

    fun setFileSizeDesc(textStr: String) {
        (binding.secondary as TextView).text = textStr
    }
}
