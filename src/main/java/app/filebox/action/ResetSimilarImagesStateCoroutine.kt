/*
 * Clears the activity's isLoading flag and sets its isDeleting flag to true.
 */
package app.filebox.action

import conm.file.box.ui.SimilarImagesActivity

class ResetSimilarImagesStateCoroutine(
    private val activity: SimilarImagesActivity
) {
    fun reset() {
        activity.isLoading.value = false
        activity.isDeleting.value = true
    }
}
