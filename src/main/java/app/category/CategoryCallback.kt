/*
 * Unless overridden, selectFile and onItemClick both forward to handleFileData, so one method
 * handles both taps.
 */
package app.category

import files.FileData

/** Receives a tap on a CategoryContentItem (row or tile). */
interface CategoryCallback {
    fun handleFileData(fileData: FileData)

    fun selectFile(fileData: FileData) = handleFileData(fileData)

    fun onItemClick(fileData: FileData) = handleFileData(fileData)
}
