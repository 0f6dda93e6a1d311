/*
 * Passes binding.u, cast to ConstraintLayout, to BaseItemHolder as its item view; the cast throws
 * for any other type.
 */
package app.category

import androidx.constraintlayout.widget.ConstraintLayout
import listadapter.FileListAdapter
import viewholder.BaseItemHolder

class ConstraintViewHolder(val binding: androidx.appcompat.app.c_2,adapter: FileListAdapter):
    BaseItemHolder(binding.u as ConstraintLayout,adapter)
