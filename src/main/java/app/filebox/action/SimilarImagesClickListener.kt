package app.filebox.action

import android.view.View
import app.category.SimilarContentItem
import conm.file.box.ui.SimilarImagesActivity

class SimilarImagesClickListener(
    val activity: SimilarImagesActivity,
    val index: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            0 -> activity.finish()

            1 -> {
                val selection = activity.selection
                // The delete dialog opens only when something is selected, and it receives a copy
                // of the selection.
                if (selection.isNotEmpty()) {
                    MiscUtils.showDeleteDialog(activity).let {
                        it.showFileSummary(ArrayList(selection))
                        it.callback = activity.deleteListener
                    }
                }
            }

            else -> {
                // Items that are not SimilarContentItem are skipped. In every group, each file not
                // marked best is selected and added to the selection, while best files stay
                // unselected. Earlier picks go first, a best file among them too.
                activity.selection.clear()
                val items = activity.getItems()
                val groupItems = ArrayList(items.mapNotNull { it as? SimilarContentItem })
                val groups =
                    ArrayList(groupItems.map { groupItem -> groupItem.files })
                for (group in groups) {
                    for (file in group) {
                        file.select = !file.best
                    }
                    val notBest = ArrayList(group.filter { !it.best })
                    activity.selection.addAll(notBest)
                }
                activity.adapter.notifyDataSetChanged()
                activity.updateSelectionBar()
            }
        }
    }
}
