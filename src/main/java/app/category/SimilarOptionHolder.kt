/*
 * Keeps the SimilarOptionBinding and passes its root to BaseItemHolder as the item view.
 */
package app.category

import gridbinding.SimilarOptionBinding
import listadapter.FileListAdapter
import viewholder.BaseItemHolder

class SimilarOptionHolder(
    val binding: SimilarOptionBinding,
    adapter: FileListAdapter
) : BaseItemHolder(binding.root, adapter)
