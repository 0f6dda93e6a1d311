/*
 * Keeps the z_2 binding and hands binding.l() plus the adapter to BaseItemHolder.
 */
package app.category

import androidx.appcompat.widget.z_2
import listadapter.FileListAdapter
import viewholder.BaseItemHolder

class DownloadOptionHolder(
    val binding: z_2,
    adapter: FileListAdapter
) : BaseItemHolder(binding.l(), adapter)
