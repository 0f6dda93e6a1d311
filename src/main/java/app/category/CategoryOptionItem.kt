/*
 * Builds and binds a full-width header row that shows a title and two arrangement toggles.
 * createViewHolder looks up the four child views and packs them into an OptionBinding inside a
 * CategoryOptionHolder. bindViewHolder then styles the container, sets the title and gives each
 * toggle its own ArrangeToggleListener. Equality is by identity, so two separate instances never
 * compare equal.
 */
package app.category

import androidx.viewbinding.ViewBindings
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import listadapter.FileListAdapter
import app.installation.VersatileHolder
import listitem.ListItem
import app.view.OptionBinding
import com.file.manager.toolbox.spfiles.R

class CategoryOptionItem(
    val context: Context, val title: String
) : ListItem() {

    var listener: DisplayChangeCallback? = null

    override fun getLayoutId(): Int = R.layout.layout_file_category_option

    override fun bindViewHolder(adapter: FileListAdapter, holder: RecyclerView.ViewHolder, position: Int) {
        // Throws ClassCastException if the adapter pairs this item with another holder type;
        // createViewHolder below always returns a CategoryOptionHolder.
        holder as CategoryOptionHolder
        (holder.itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan = true
        val bind = holder.binding
        VersatileHolder.forView(bind.containerOption).apply {
            setCornerRadii(floatArrayOf(20f, 20f, 0f, 0f))
            setBackgroundColorRes(R.color.white)
        }
        bind.textCategoryFiles.text = title
        // The grid toggle gets index 0 and the list toggle gets index 1; both listeners share this
        // item and holder.
        bind.ivArrangeGrid.setOnClickListener(ArrangeToggleListener(holder, this, 0))
        bind.ivArrangeList.setOnClickListener(ArrangeToggleListener(holder, this, 1))
    }

    override fun createViewHolder(view: View, adapter: FileListAdapter): RecyclerView.ViewHolder {
        // id keeps the first view that is missing from the layout
        var id = R.id.container_option
        // The do/while(false) body runs once, so each break jumps to the throw with id still
        // naming the missing view. For example, a layout without iv_arrange_list reports that id.
        do {
            val containerOption = ViewBindings.findChildViewById(view, id) as ConstraintLayout? ?: break
            id = R.id.iv_arrange_grid
            val ivArrangeGrid = ViewBindings.findChildViewById(view, id) as ImageView? ?: break
            id = R.id.iv_arrange_list
            val ivArrangeList = ViewBindings.findChildViewById(view, id) as ImageView? ?: break
            id = R.id.text_category_files
            val textCategoryFiles = ViewBindings.findChildViewById(view, id) as TextView? ?: break
            val binding = OptionBinding(
                view as ConstraintLayout, containerOption, ivArrangeGrid, ivArrangeList, textCategoryFiles, 4
            )
            return CategoryOptionHolder(binding, adapter)
        } while (false)
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun equals(other: Any?): Boolean = other === this

    /**
     * Every instance returns the same class hash, which stays consistent with identity equals.
     */
    override fun hashCode(): Int = CategoryOptionItem::class.java.hashCode()
}
