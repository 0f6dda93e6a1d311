/*
 * Loads image media, groups the duplicates and shows each group as a SimilarContentItem row in the
 * activity's adapter. Grouping runs in the caller's coroutine context, while all view and adapter
 * work switches to the main thread. An empty media query and an empty grouping each end early,
 * through two different reset coroutines.
 */
package app.filebox.action

import app.category.SimilarContentItem
import app.cleaner.MediaUtils
import conm.file.box.ui.SimilarImagesActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sort.LargestFirstComparator

class SimilarImagesLoader(
    private val activity: SimilarImagesActivity
) {

    @Suppress("UNCHECKED_CAST")
    suspend fun load() {
        val files = MediaUtils.queryMediaByType("Images")
        if (files.isEmpty()) {
            withContext(Dispatchers.Main) { ResetSimilarImagesCoroutine(activity).reset() }
            return
        }
        val similarList = MediaUtils.findDuplicateMedia(10, files)
        if (similarList.isEmpty()) {
            withContext(Dispatchers.Main) { ResetSimilarImagesStateCoroutine(activity).reset() }
            return
        }
        withContext(Dispatchers.Main) {
            activity.isLoading.value = false
            activity.isDeleting.value = false
            val contentList = ArrayList<SimilarContentItem>()
            // Each group has its select and best flags cleared and is sorted with
            // LargestFirstComparator(7) when it holds more than one file. Its first file is then
            // marked best, so in a one-file group that single file is best.
            for (list in similarList) {
                for (file in list) {
                    file.select = false
                    file.best = false
                }
                if (list.size > 1) { list.sortWith(LargestFirstComparator(7)) }
                list[0].best = true
                val contentItem = SimilarContentItem(activity, list)
                // Each item reports selection changes to the activity's sortListener.
                contentItem.selectionCallback = activity.sortListener
                contentList.add(contentItem)
            }
            // Insert the groups into the adapter and notify the inserted range
            if (contentList.isNotEmpty()) {
                // intoIndex starts at the current item count, so the groups are appended at the
                // end. With 3 items and 2 groups, addAll appends, intoIndex becomes 5 - 2 = 3, and
                // rows 3 and 4 are notified.
                var intoIndex = activity.adapter.items.size
                val subtractHeader = activity.adapter.items.size - activity.adapter.headers.size
                val subtractFooter = subtractHeader - activity.adapter.footers.size
                if (intoIndex < 0) {
                    intoIndex = activity.adapter.headers.size + subtractFooter
                }
                if (intoIndex < activity.adapter.items.size) {
                    activity.adapter.items.addAll(intoIndex, contentList)
                } else {
                    activity.adapter.items.addAll(contentList)
                    intoIndex = activity.adapter.items.size - contentList.size
                }
                activity.adapter.notifyItemRangeInserted(intoIndex, contentList.size)
            }
            // refreshHeader receives a new list holding the same groups.
            activity.refreshHeader(ArrayList(similarList))
        }

    }
}
