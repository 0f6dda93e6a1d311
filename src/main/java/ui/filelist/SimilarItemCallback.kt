/*
 * One-method callback whose implementers decide how the passed FileData opens.
 */
package ui.filelist

import files.FileData

/** Opens a file tapped in a SimilarMediaItemView. */
interface SimilarItemCallback {
    fun openFile(data: FileData)
}
