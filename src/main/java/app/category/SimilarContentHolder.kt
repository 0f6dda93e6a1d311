/*
 * Passes the SimilarContentBinding's root to BaseItemHolder as the RecyclerView item view.
 */
package app.category

import contentbinding.SimilarContentBinding
import listadapter.FileListAdapter
import viewholder.BaseItemHolder

class SimilarContentHolder(val binding:SimilarContentBinding,adapter:FileListAdapter):
    BaseItemHolder(binding.root,adapter)
