/*
 * A list row that shows a title above a file-size threshold control and spans every column of a
 * staggered grid. createViewHolder looks up three child views by id, packs them into a
 * GridItemBinding and wraps that in a SimilarItemHolder. bindViewHolder then styles the root and
 * pushes title, sizeThreshold and callback into the views. Two items are equal only when they are
 * the same instance.
 */
package app.category

import androidx.viewbinding.ViewBindings
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.installation.VersatileHolder
import binding.GridItemBinding
import com.file.manager.toolbox.spfiles.R
import conm.file.box.ui.custom.FileSizeThresholdView
import listadapter.FileListAdapter
import listitem.ListItem
import ui.filelist.FileSizeHost

class BigFileOptionItem(val context:Context,val title:String,var sizeThreshold:String): ListItem(){

    /**
     * This is read only in bindViewHolder, so a value set later reaches the threshold view only on
     * the next bind; while it is null, the view's mCallback is set to null.
     */
    var callback:FileSizeHost? = null
    override fun createViewHolder(view: View, adapter: FileListAdapter): RecyclerView.ViewHolder {
        // binds the layout by hand; the first view that is not found is reported
        var missingId=R.id.container_option
        val containerOption=ViewBindings.findChildViewById(view, R.id.container_option) as ConstraintLayout?
        if(containerOption!=null){
            missingId=R.id.text_category_files
            val textCategoryFiles=ViewBindings.findChildViewById(view, R.id.text_category_files) as TextView?
            if(textCategoryFiles!=null){
                missingId=R.id.threshold_view
                val thresholdView=ViewBindings.findChildViewById(view, R.id.threshold_view) as FileSizeThresholdView?
                if(thresholdView!=null){
                    // The root is cast to ConstraintLayout, so a layout whose root is another type
                    // throws ClassCastException here rather than the NullPointerException below.
                    val vBinding=
                        GridItemBinding(19,view as ConstraintLayout,containerOption,textCategoryFiles,thresholdView)

                    return SimilarItemHolder(vBinding,adapter)
                }
            }
        }
        // This is reached when any lookup returns null; missingId then holds the id of that
        // lookup, and getResourceName turns it into the resource's full name for the message.
        throw NullPointerException("Missing required view with ID: "+view.resources.getResourceName(missingId))
    }

    override fun bindViewHolder(adapter: FileListAdapter, holder: RecyclerView.ViewHolder, position: Int) {
        val similarItemHolder=holder as SimilarItemHolder
        // The safe cast yields null under any other layout manager, so full span is only set when
        // the list uses StaggeredGridLayoutManager.
        val layoutParams = similarItemHolder.itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams
        if (layoutParams != null) {
            layoutParams.isFullSpan = true
        }

        val vBinding=similarItemHolder.binding
        val versatileFrame = VersatileHolder.forView(vBinding.root as ConstraintLayout)

        // The first two radii are 20 and the last two are 0, and a white background is set on
        // every bind.
        versatileFrame
            .setCornerRadii(floatArrayOf(20f,20f,0f,0f))
            .setBackgroundColorRes(R.color.white)

        (vBinding.text as TextView).text=title
        (vBinding.threshold as FileSizeThresholdView).setFileSizeDesc(sizeThreshold)
        (vBinding.threshold as FileSizeThresholdView).mCallback = callback
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_file_big_option
    }

    /**
     * Equality is by identity. hashCode is the same for every instance of the class, which still
     * agrees with this equals.
     */
    override fun equals(other: Any?): Boolean {
        if(other!==this) return false
        return true
    }

    override fun hashCode(): Int {
        return this.javaClass.hashCode()
    }
}
