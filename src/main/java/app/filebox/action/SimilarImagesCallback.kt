/*
 * Acts as a one-argument callback for SimilarImagesActivity, with the behaviour chosen by kind.
 * Kind 0 takes the deleted files, stops loading, clears the selection and removes those files from
 * every group. It drops groups left empty, then refreshes the adapter, selection bar and header.
 * It also deletes the files' database records and posts a FilesChangedEvent. Other kinds read the
 * argument as a Boolean and show or hide one container.
 */
package app.filebox.action

import android.view.View
import app.category.SimilarContentItem
import com.bumptech.glide.AppGlobals
import conm.file.box.ui.SimilarImagesActivity
import events.FilesChangedEvent
import files.FileData
import app.task.ActionRunnable
import yc.EventBus

class SimilarImagesCallback(
    private val activity: SimilarImagesActivity,
    private val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when(kind) {
            0 -> {
                val deletedList = p1 as ArrayList<FileData>

                activity.isLoading.value = false
                activity.selection.clear()

                // An empty list leaves the screen alone, but the database deletes and the event
                // below still run.
                if (deletedList.isNotEmpty()) {
                    val items = activity.getItems()
                    val removalIndices = mutableListOf<Int>()

                    items.forEach { item ->
                        if (item is SimilarContentItem) {
                            item.files.run {
                                // removeAll is true only when this group lost a file; if the group
                                // is now empty, its position in items is queued for removal.
                                val removed = removeAll(deletedList)

                                if (removed) {
                                    val index = items.indexOf(item)

                                    if (item.files.isEmpty()) {
                                        removalIndices.add(index)
                                    }
                                }
                            }
                        }
                    }

                    if (removalIndices.isNotEmpty()) {
                        activity.adapter.removeItemsAt(removalIndices)
                    }
                    activity.adapter.notifyDataSetChanged()
                    activity.updateSelectionBar()
                    // isDeleting becomes true once two or fewer rows remain; for example, five
                    // rows minus three emptied groups leaves two.
                    activity.isDeleting.value = activity.adapter.items.size <= 2

                    // The header is rebuilt from the file lists of the groups still present after
                    // the removal.
                    activity.refreshHeader(
                        ArrayList(
                            activity.getItems()
                                .filterIsInstance<SimilarContentItem>()
                                .map { it.files }
                        )
                    )

                    activity.binding.recFiles.post(ActionRunnable(activity, 26))
                }

                AppGlobals.dbDao.deleteAllFileRecords(deletedList)
                AppGlobals.dbDao.deleteRecentFileRecords(deletedList)

                EventBus.getDefault().post(FilesChangedEvent())
            }
            // Kinds 1 and 2 and any other kind all pass the argument on, and updateVisibility uses
            // kind to pick the view.
            1 -> updateVisibility(p1 as Boolean?)
            2 -> updateVisibility(p1 as Boolean?)
            else -> updateVisibility(p1 as Boolean?)
        }
    }


    private fun updateVisibility(state: Boolean?) {

        when(kind) {
            // Kind 1 targets containerSelect, kind 2 loadingView and anything else
            // containerEmptyData; a null argument throws at the !! operator.
            1 -> activity.binding.containerSelect.visibility = if (state!!) {
                View.VISIBLE
            } else {
                View.GONE
            }
            2 -> activity.binding.loadingView.visibility = if (state!!) {
                View.VISIBLE
            } else {
                View.GONE
            }

            else -> activity.binding.containerEmptyData.visibility = if (state!!) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }
}
