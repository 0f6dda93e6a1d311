/*
 * Keeps the GridItemBinding and passes its root to BaseItemHolder as the item view.
 */
package app.category

import binding.GridItemBinding
import listadapter.FileListAdapter
import viewholder.BaseItemHolder

class SimilarItemHolder(
    val binding: GridItemBinding,
    adapter: FileListAdapter
): BaseItemHolder(binding.root, adapter)
