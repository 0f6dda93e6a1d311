/*
 * Holds a list of files and passes it to a callback when deliver is called.
 */
package app.filebox.action

import files.FileData

class FilesDeliveryCoroutine(
    private val files: ArrayList<FileData>,
    private val callback: (List<FileData>) -> Unit
) {
    fun deliver() {
        callback(files)
    }
}
