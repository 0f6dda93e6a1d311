/*
 * Shows the option header row of the safe box list. createHolder checks that the layout's two
 * required children exist and builds a c_2 binding from them; otherwise it throws with the missing
 * view's resource name. bindHolder gives the option container corner radii and a white background,
 * and instances are equal only to themselves.
 */
package app.category

import androidx.viewbinding.ViewBindings
import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.file.manager.toolbox.spfiles.R

import listadapter.FileListAdapter
import app.installation.VersatileHolder
import listitem.ListItem

class SafeBoxOptionItem(val context: Context) : ListItem() {

    override fun createHolder(view: View, adapter: FileListAdapter): RecyclerView.ViewHolder {
        // id records which lookup is in progress, so the exception below names the view that was
        // not found.
        var id = R.id.container_option
        val containerOption = ViewBindings.findChildViewById(view, R.id.container_option) as ConstraintLayout?
        if (containerOption != null) {
            id = R.id.text_category_files
            val textCategoryFiles = ViewBindings.findChildViewById(view, R.id.text_category_files) as TextView?
            if (textCategoryFiles != null) {
                // The root must itself be a ConstraintLayout; any other root type makes this cast
                // throw ClassCastException.
                val root = view as ConstraintLayout
                val binding = androidx.appcompat.app.c_2(root, containerOption, textCategoryFiles, 27)
                return ConstraintViewHolder(binding, adapter)
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun bindHolder(adapter: FileListAdapter, holder: RecyclerView.ViewHolder, position: Int) {
        // The cast requires the holder built by createHolder; any other holder type throws
        // ClassCastException.
        holder as ConstraintViewHolder
        val backgroundHolder = VersatileHolder.forView(holder.binding.v as ConstraintLayout)
        backgroundHolder.setCornerRadii(floatArrayOf(20f, 20f, 0f, 0f))
        backgroundHolder.setBackgroundColorRes(R.color.white)
    }

    override fun getLayoutRes(): Int {
        return R.layout.layout_safe_box_option
    }

    override fun equals(other: Any?): Boolean {
        return other === this
    }

    override fun hashCode(): Int {
        return SafeBoxOptionItem::class.java.hashCode()
    }
}
