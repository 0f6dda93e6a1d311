/*
 * Single-method callback that receives the FileData of the tapped item.
 */
package app.category

import files.FileData

/** Receives a tap on a FileCategoryItem. */
interface FileActionReceiver {
    fun onFileSelected(fileData: FileData)
}
