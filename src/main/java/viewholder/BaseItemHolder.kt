/*
 * A RecyclerView holder base that keeps the FileListAdapter owning its rows, for subclasses to
 * reach.
 */
package viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import listadapter.FileListAdapter

open class BaseItemHolder(itemView: View, val adapter: FileListAdapter) : RecyclerView.ViewHolder(itemView)
