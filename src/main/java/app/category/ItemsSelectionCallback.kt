/*
 * Single-method callback that receives a list of the FileData entries whose selection changed.
 */
package app.category

import files.FileData
import java.util.ArrayList

/** Told which files of a similar/duplicate group changed selection. */
interface ItemsSelectionCallback {
    fun onItemsSelected(datas: ArrayList<FileData>)
}
