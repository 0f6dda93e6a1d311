/*
 * Wraps a ContentItemBinding in a list view holder and casts the binding's root to FrameLayout,
 * which throws for any other root type.
 */
package app.category

import android.widget.FrameLayout
import listadapter.FileListAdapter
import itembinding.ContentItemBinding
import viewholder.BaseItemHolder

class FrameHolder(val binding: ContentItemBinding, adapter: FileListAdapter) :
    BaseItemHolder(binding.root as FrameLayout, adapter)
