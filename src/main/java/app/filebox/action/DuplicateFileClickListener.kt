package app.filebox.action

import android.view.View
import app.category.SimilarContentItem
import conm.file.box.ui.DuplicateFileActivity

class DuplicateFileClickListener(private val activity: DuplicateFileActivity, private val mode: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when(mode) {

            0 -> activity.finish()
            1 -> {
                if (activity.selection.isNotEmpty()) {
                    // The dialog opens only when something is selected. It gets a copy of the
                    // selection, so later selection changes do not alter its summary.
                    MiscUtils.showDeleteDialog(activity).apply {
                        showFileSummary(ArrayList(activity.selection))
                        callback = activity.stateListener
                    }
                }
            }
            else -> {
                // Selects every file except the one marked best in each group, so one copy per
                // group survives deletion. Earlier picks go first, a best file among them too.
                activity.selection.clear()
                activity.currentItems()
                    .filterIsInstance<SimilarContentItem>()
                    .map { it.files }
                    .forEach { group ->
                        group.forEach { it.select = !it.best }

                        activity.selection.addAll(group.filterNot { it.best })
                    }

                activity.adapter.notifyDataSetChanged()
                activity.updateSelectionBar()
            }
        }
    }
}
