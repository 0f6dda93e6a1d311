/*
 * Supplies a spacer row. createViewHolder requires the view_place child and wraps it, together
 * with the LinearLayout root, in a VersatileHolder. bindViewHolder makes the row span a staggered
 * grid, sets the binding's secondary view to 16 dp tall and paints the primary view with the page
 * color.
 */
package app.category

import com.bumptech.glide.AppGlobals
import androidx.viewbinding.ViewBindings
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.installation.VersatileHolder
import com.file.manager.toolbox.spfiles.R
import listadapter.FileListAdapter
import listitem.ListItem

class PlaceholderDelegate(
    private val context: Context
) : ListItem() {
    override fun getLayoutId(): Int {
        return R.layout.layout_adapter_place_holder
    }

    override fun createViewHolder(itemView: View, adapter: FileListAdapter): RecyclerView.ViewHolder {
        val viewPlace: View = ViewBindings.findChildViewById(itemView, R.id.view_place)
            ?: throw NullPointerException(
                "Missing required view with ID: " + itemView.resources.getResourceName(R.id.view_place)
            )
        // The item view must be a LinearLayout, or this cast throws ClassCastException.
        val binding = VersatileHolder(24, itemView as LinearLayout, viewPlace)
        return PlaceholderHolder(binding, adapter)
    }

    override fun bindViewHolder(adapter: FileListAdapter, holder: RecyclerView.ViewHolder, position: Int) {
        holder as PlaceholderHolder
        val layoutParams = holder.itemView.layoutParams
        if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            layoutParams.isFullSpan = true
        }
        val binding = holder.binding
        // If the secondary view's params are not MarginLayoutParams, the height is left alone and
        // the library context is never read.
        val params = (binding.secondary as View).layoutParams as? ViewGroup.MarginLayoutParams
        if (params != null) {
            // Density is read from the application context kept by EMLibrary
            val appContext = AppGlobals.emLibraryContext ?: throw IllegalArgumentException("EMLibrary\u672a\u521d\u59cb\u5316")
            // Converts 16 dp to pixels and truncates the result. For example, density 2.75 gives
            // 44 px and density 1.5 gives 24 px.
            params.height = (16F * appContext.resources.displayMetrics.density).toInt()
        }
        VersatileHolder.forView(binding.primary as LinearLayout).apply {
            setBackgroundColorRes(R.color.page_main_color)
        }
    }

    /**
     * Equal only to itself; every instance returns the same class hash.
     */
    override fun equals(other: Any?): Boolean {
        return this === other
    }

    override fun hashCode(): Int {
        return this.javaClass.hashCode()
    }
}
