/*
 * Holds the PIN pad binding and gives its root to the base holder as the item view.
 */
package app.category

import listadapter.FileListAdapter
import app.databinding.PassPinBinding
import viewholder.BaseItemHolder

class PassPinHolder(
    val binding: PassPinBinding,
    adapter: FileListAdapter,
) : BaseItemHolder(binding.root, adapter)
