package callbacks

import conm.file.box.ui.FileSearchActivity
import files.FileData

// ListProcessor result on the search screen (id 20): the deleted files' rows leave the list.
class SearchCallback(
    @JvmField val id: Int,
    @JvmField val activity: FileSearchActivity,
    @JvmField val files: ArrayList<FileData>
) : (List<FileData>) -> Unit {
    override fun invoke(deleted: List<FileData>) {
        activity.selectMatching(files)
    }
}
