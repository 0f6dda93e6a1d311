/*
 * Keeps the FileItemBinding and passes its root to BaseItemHolder as the item view.
 */
package app.category

import itembinding.FileItemBinding
import listadapter.FileListAdapter
import viewholder.BaseItemHolder

class FileItemHolder(
    val binding: FileItemBinding,
    adapter: FileListAdapter
) : BaseItemHolder(binding.root, adapter)
