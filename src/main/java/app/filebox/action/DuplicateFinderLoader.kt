/*
 * Fills the activity's photo duplicate groups by querying image media and grouping the duplicates;
 * only photoGroups is assigned.
 */
package app.filebox.action

import app.cleaner.MediaUtils
import conm.file.box.ui.DuplicateFinderActivity

class DuplicateFinderLoader(
    private val activity: DuplicateFinderActivity
) {

    suspend fun load() {
        val images = MediaUtils.queryMediaByType("Images")
        activity.photoGroups = MediaUtils.findDuplicateMedia(2, images)
    }
}
