package app.category

import gridbinding.GridItemBinding
import listadapter.FileListAdapter
import viewholder.BaseItemHolder

/**
 * binding.root becomes the item view; bind reads its children through binding.
 */
class SimilarOptionHolder(
    val binding: GridItemBinding,
    adapter: FileListAdapter
) : BaseItemHolder(binding.root, adapter)
