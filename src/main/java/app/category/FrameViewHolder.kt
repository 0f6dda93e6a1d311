/*
 * Passes the ContentItemBinding's root, cast to FrameLayout, to BaseItemHolder as its item view.
 */
package app.category

import android.widget.FrameLayout
import itembinding.ContentItemBinding
import listadapter.FileListAdapter
import viewholder.BaseItemHolder

class FrameViewHolder(val binding:ContentItemBinding, adapter:FileListAdapter):
    BaseItemHolder(binding.root as FrameLayout,adapter)
