/*
 * Click handler for the tools menu: it either plays the exit animation or opens a tool screen on
 * top of MenuToolActivity, with the id fixed at construction.
 */
package action

import android.content.Intent
import android.view.View
import conm.file.box.ui.BigFileActivity
import conm.file.box.ui.DuplicateFinderActivity
import conm.file.box.ui.MenuToolActivity
import conm.file.box.ui.SafeBoxActivity
import conm.file.box.ui.SimilarImagesActivity

// Tools menu clicks: 0 back (exit animation), 1 similar photos, 2 big files, 3 safe box, 4 duplicate finder.
class MenuClickListener(@JvmField val target: MenuToolActivity, @JvmField val id: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Branch 0 returns out of onClick, so it never starts an activity. Any id outside 0 to 3
        // opens the duplicate finder.
        val page = when (id) {
            0 -> {
                target.startExitAnimation()
                return
            }
            1 -> SimilarImagesActivity::class.java
            2 -> BigFileActivity::class.java
            3 -> SafeBoxActivity::class.java
            else -> DuplicateFinderActivity::class.java
        }
        target.startActivity(Intent(target, page))
    }
}
