/*
 * Keeps the VersatileHolder and passes its primary view, cast to LinearLayout, to BaseItemHolder
 * as the item view.
 */
package app.category

import android.widget.LinearLayout
import app.installation.VersatileHolder
import listadapter.FileListAdapter
import viewholder.BaseItemHolder

class PlaceholderHolder(
    val binding: VersatileHolder,
    adapter: FileListAdapter
) : BaseItemHolder(binding.primary as LinearLayout, adapter)
