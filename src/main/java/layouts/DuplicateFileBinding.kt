/*
 * Keeps up to ten views of one of several layouts in the untyped slots b through k, with kind
 * recording which layout filled them. The named getters read a slot and, where they are typed,
 * cast it. Reading a getter meant for another kind therefore returns an unrelated view or throws
 * ClassCastException. Only kind 0 is built here, by inflate.
 */
package layouts

import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.file.manager.toolbox.spfiles.R

/**
 * One merged binding: slots b..k hold the views in the order each caller passes them; kind picks the
 * layout (0 activity_duplicate_file for DuplicateFile/SimilarImages, 1 activity_duplicate_finder,
 * 2 activity_setting, 5 layout_progress of activity_internal_storage). Names below are per layout.
 */
class DuplicateFileBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val b: Any, @JvmField val c: Any, @JvmField val d: Any, @JvmField val e: Any,
    @JvmField val f: Any, @JvmField val g: Any, @JvmField val h: Any, @JvmField val i: Any,
    @JvmField val j: Any, @JvmField val k: Any,
    @JvmField val kind: Int
) {
    // kind 1 (activity_duplicate_finder); containerNavi, ivBack, loadingView and tvTitle serve kind 0 too
    val containerNavi: View get() = when (kind) { 0 -> f; 2 -> d; else -> b } as View
    /**
     * Slot e for kind 2, and slot g for every other kind, including kind 0, where g is iv_back.
     */
    val ivBack: View get() = (if (kind == 2) e else g) as View
    /**
     * The untyped getters return the raw slot, and the caller casts it to the view type it
     * expects.
     */
    val itemAudios: Any get() = c
    val itemDocs: Any get() = d
    val itemImages: Any get() = e
    val itemVideos: Any get() = f
    val layoutOption: Any get() = h
    /**
     * Slot h for kind 0, where h is loading_view, and slot i for every other kind.
     */
    val loadingView: View get() = (if (kind == 0) h else i) as View
    val scrollView: Any get() = j
    val tvTitle: TextView get() = k as TextView
    /**
     * These read the same slots c to f as itemAudios through itemVideos, under other names.
     */
    val categoryAudio: Any get() = c
    val categoryDocument: Any get() = d
    val categoryPhoto: Any get() = e
    val categoryVideo: Any get() = f
    val layoutTotal: Any get() = h

    // kind 0 (activity_duplicate_file), by view id
    val containerDelete: View get() = b as View
    val btnAutoSelect: View get() = c as View
    val containerBottom: View get() = d as View
    val containerEmptyData: View get() = e as View
    /**
     * Throws ClassCastException unless slot i is a RecyclerView, as it is for kind 0.
     */
    val recFiles: RecyclerView get() = i as RecyclerView
    val containerSelect: View get() = j as View

    // kind 2 (activity_setting)
    val containerContent: Any get() = b
    val containerIcon: Any get() = c
    val tvClearCache: Any get() = g
    val tvFeedBack: Any get() = h
    val tvPrivacy: Any get() = i
    val tvTerms: Any get() = j
    val tvVersion: Any get() = k

    // kind 5 (layout_progress)
    val containerTotalStorage: Any get() = b
    val imgStorage: Any get() = c
    val sectionLineProgress: Any get() = d
    val textAlreadyUsed: Any get() = e
    val textTotalStorage: Any get() = f
    val tvAlreadyUsed: Any get() = g
    val tvStorage: Any get() = h
    val tvStorageFiles: Any get() = i
    /**
     * Reads the same slot as tvStorageFiles.
     */
    val fileCountView: Any get() = i
    val tvTotalStorage: Any get() = j
    val viewAlreadyUsed: Any get() = k

    companion object {
        /** Inflates activity_duplicate_file (kind 0). */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): DuplicateFileBinding {
            // Inflated with no parent and not attached, so the caller places root itself.
            val view = inflater.inflate(R.layout.activity_duplicate_file, null, false)
            fun find(id: Int): View = ViewBindings.findChildViewById(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // The argument order fixes the slots, from b as container_delete to k as tv_title,
            // matching the kind 0 getters.
            return DuplicateFileBinding(
                view as ConstraintLayout, find(R.id.container_delete), find(R.id.btn_auto_select),
                find(R.id.container_bottom), find(R.id.container_empty_data), find(R.id.container_navi),
                find(R.id.iv_back), find(R.id.loading_view), find(R.id.rec_files), find(R.id.container_select),
                find(R.id.tv_title), 0
            )
        }
    }
}
