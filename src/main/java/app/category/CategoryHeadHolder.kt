/*
 * Holds the head row's hand-built binding and gives its root ConstraintLayout, a_4, to the base
 * holder as the item view.
 */
package app.category

import androidx.appcompat.widget.m3_2
import androidx.constraintlayout.widget.ConstraintLayout

import listadapter.FileListAdapter
import viewholder.BaseItemHolder

class CategoryHeadHolder(
    val binding: m3_2,
    adapter: FileListAdapter,
) : BaseItemHolder(binding.a_4 as ConstraintLayout, adapter)
