/*
 * Holds rows of ListItem and lets each row supply its own layout id, holder creation and binding.
 * Bulk replacement casts the elements and then rebinds everything. Position removal works from the
 * highest position down, with a notification for each removal.
 */
package listadapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import listitem.ListItem

/**
 * Multi-type adapter: the view type is the item's layout id, and each item creates and binds
 * its own holder.
 */
class FileListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Only items is counted or bound by the adapter methods, so headers and footers do not change
     * getItemCount.
     */
    val items: MutableList<ListItem> = ArrayList()
    val headers: MutableList<ListItem> = ArrayList()
    val footers: MutableList<ListItem> = ArrayList()

    val dataList: MutableList<ListItem> get() = items

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].getLayoutId()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The first item with this layout id creates the holder, so items that share a layout id
        // must build compatible holders. first throws if none matches.
        val item = items.first { it.getLayoutId() == viewType }
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return item.createViewHolder(view, this)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        items[position].bindViewHolder(this, holder, position)
    }

    /**
     * Returns null for any position outside 0 until the size.
     */
    fun getItemOrNull(position: Int): ListItem? = items.getOrNull(position)

    /** Replaces all rows; every element must be a ListItem. */
    fun submitItems(list: List<*>) {
        // Every element is cast before clearing, so a non-ListItem element throws
        // ClassCastException and the current rows are left untouched.
        val newItems = list.map { it as ListItem }
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    fun setItems(list: List<*>) = submitItems(list)

    fun replaceItems(list: List<*>) = submitItems(list)

    fun setDelegates(list: List<*>) = submitItems(list)

    fun submit(list: List<*>) = submitItems(list)

    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    /** Removes the rows at the given positions (any order) and notifies each removal. */
    fun removeItemsAt(positions: List<Int>) {
        // Duplicates are removed, then positions are taken in descending order so that earlier
        // removals do not shift later ones. For example, [1, 3, 1] removes 3 and then 1. Positions
        // out of range are ignored.
        for (position in positions.distinct().sortedDescending()) {
            if (position in items.indices) {
                items.removeAt(position)
                notifyItemRemoved(position)
            }
        }
    }

    fun removePositions(positions: List<Int>) = removeItemsAt(positions)

    fun selectPositions(positions: List<Int>) = removeItemsAt(positions)

    fun updateSelection(positions: List<Int>) = removeItemsAt(positions)

    fun notifyItemsChanged(positions: List<Int>) = removeItemsAt(positions)
}
