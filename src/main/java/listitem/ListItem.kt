/*
 * Each method's default calls its partner under the other name, so a subclass only needs to supply
 * one name from each pair.
 */
package listitem

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import listadapter.FileListAdapter

/**
 * One row of FileListAdapter. Items override either getLayoutId/createViewHolder/bindViewHolder
 * or the same methods under the names getLayoutRes/createHolder/bindHolder.
 */
abstract class ListItem {
    /**
     * If a subclass overrides neither method of a pair, the two defaults call each other until a
     * StackOverflowError.
     */
    open fun getLayoutId(): Int = getLayoutRes()

    open fun createViewHolder(view: View, adapter: FileListAdapter): RecyclerView.ViewHolder =
        createHolder(view, adapter)

    open fun bindViewHolder(adapter: FileListAdapter, holder: RecyclerView.ViewHolder, position: Int): Unit =
        bindHolder(adapter, holder, position)

    open fun getLayoutRes(): Int = getLayoutId()

    open fun createHolder(view: View, adapter: FileListAdapter): RecyclerView.ViewHolder =
        createViewHolder(view, adapter)

    open fun bindHolder(adapter: FileListAdapter, holder: RecyclerView.ViewHolder, position: Int): Unit =
        bindViewHolder(adapter, holder, position)
}
