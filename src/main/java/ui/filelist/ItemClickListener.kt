/*
 * Routes clicks from a SimilarMediaItemView. Each instance holds its owner and a click-type code
 * that the owner chooses when it registers the listener.
 */
package ui.filelist

import android.view.View

import app.category.FileItemCallback

/**
 * Codes registered by the owner: 0 for the block select button, 1 for the list select button, 2
 * for the block container and 3 for the list container.
 */
class ItemClickListener(
    val owner: SimilarMediaItemView,
    val clickType: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // The select buttons toggle the selection; the containers pass the item to the callback
        when (this.clickType) {
            0 -> owner.toggleSelected()
            1 -> owner.toggleSelected()
            2 -> {
                val data = owner.data
                if (data != null) {
                    val callback = owner.mCallback
                    if (callback != null) {
                        // The cast throws ClassCastException if the owner's callback is not a
                        // FileItemCallback. A null data or callback makes the click do nothing.
                        val fileItemCallback = callback as FileItemCallback
                        fileItemCallback.openFile(data)
                    }
                }
            }

            else -> {
                val data = owner.data
                if (data != null) {
                    val callback = owner.mCallback
                    if (callback != null) {
                        val fileItemCallback = callback as FileItemCallback
                        fileItemCallback.openFile(data)
                    }
                }
            }
        }
    }
}
