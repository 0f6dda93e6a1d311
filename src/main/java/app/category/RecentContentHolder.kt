/*
 * Keeps the binding and passes binding.l() to BaseItemHolder as the item view.
 */
package app.category

import androidx.appcompat.widget.z_2
import listadapter.FileListAdapter
import viewholder.BaseItemHolder

class RecentContentHolder(
    val binding: z_2,
    adapter: FileListAdapter
) : BaseItemHolder(binding.l(), adapter)
