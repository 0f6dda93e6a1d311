/*
 * Runs the duplicate scan, then writes a summary of the activity's photo, video, audio and
 * document groups into each category row and a combined summary into the total row. Last, it
 * clears the loading flag and marks the activity ready, so neither changes until every summary is
 * shown.
 */
package app.filebox.action

import android.widget.TextView
import gridbinding.SimilarOptionBinding
import conm.file.box.ui.DuplicateFinderActivity
import conm.file.box.ui.custom.DuplicateCategoryItem
import kotlinx.coroutines.coroutineScope

class DuplicateFinderSuspendLambda (val activity: DuplicateFinderActivity) {

    suspend operator fun invoke() {
        // coroutineScope resumes only after its block and any coroutine started in it finish, so
        // the group lists below are read after the scan.
        coroutineScope { DuplicateScanPipeline(activity).run() }
        val photoTotal = DuplicateFinderActivity.buildSummary(activity.photoGroups, false)
        (activity.binding.categoryPhoto as DuplicateCategoryItem).setDesc(photoTotal)
        val videoTotal = DuplicateFinderActivity.buildSummary(activity.videoGroups, false)
        (activity.binding.categoryVideo as DuplicateCategoryItem).setDesc(videoTotal)
        val audioTotal = DuplicateFinderActivity.buildSummary(activity.audioGroups, false)
        (activity.binding.categoryAudio as DuplicateCategoryItem).setDesc(audioTotal)
        val docTotal = DuplicateFinderActivity.buildSummary(activity.docGroups, false)
        (activity.binding.categoryDocument as DuplicateCategoryItem).setDesc(docTotal)
        // The total joins all four lists into one ArrayList and passes true instead of false to
        // buildSummary.
        val totalSize = DuplicateFinderActivity.buildSummary(ArrayList(activity.photoGroups + activity.videoGroups + activity.audioGroups + activity.docGroups), true)
        ((activity.binding.layoutTotal as SimilarOptionBinding).countText as TextView).setText(totalSize)
        activity.loading.value = false
        activity.ready = true
    }
}
