package app.category

import app.adapter.FileListAdapter
import app.databinding.PassPinBinding
import app.holder.BaseItemHolder

/**
 * Holder whose item view is the root of the PassPinBinding.
 */
class PassPinHolder(
    val binding: PassPinBinding,
    adapter: FileListAdapter,
) : BaseItemHolder(binding.root, adapter)
