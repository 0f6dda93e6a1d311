package app.category

import android.widget.FrameLayout
import app.adapter.FileListAdapter
import app.content.ContentItemBinding
import app.holder.BaseItemHolder

/**
 * The binding root must be a FrameLayout, or construction throws ClassCastException.
 */
class FrameHolder(val binding: ContentItemBinding, adapter: FileListAdapter) :
    BaseItemHolder(binding.root as FrameLayout, adapter)
