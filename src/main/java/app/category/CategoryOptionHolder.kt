/*
 * Wraps an OptionBinding in a list view holder whose item view is the binding's root.
 */
package app.category

import listadapter.FileListAdapter
import viewholder.BaseItemHolder
import app.view.OptionBinding

class CategoryOptionHolder(val binding: OptionBinding, adapter: FileListAdapter) :
    BaseItemHolder(binding.root, adapter)
