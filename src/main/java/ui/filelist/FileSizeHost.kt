/*
 * Single-method callback, held by FileSizePopupBuilder as its listener.
 */
package ui.filelist

/** Host of the big-file size threshold: told the newly chosen minimum size. */
interface FileSizeHost {
    fun updateTotalSize(min: Long)
}
