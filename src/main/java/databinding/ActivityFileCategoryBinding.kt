/*
 * Inflates activity_file_category and keeps typed references to its views, each found once by id.
 * The getters after the constructor are extra names for those stored views, not separate views:
 * actionIcon and selectModeIcon both return ivSearch, while titleText, backToTopButton and
 * scrollTopButton all return tvTitle. Changing a view through one name therefore changes it under
 * all of them.
 */
package databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.file.manager.toolbox.spfiles.R

/** Views of activity_file_category, the layout of FileCategoryActivity, FileRecentActivity and FileDownloadActivity. */
class ActivityFileCategoryBinding(
    val root: ConstraintLayout,
    val containerDelete: FrameLayout,
    val containerEmptyData: LinearLayout,
    val containerNavi: FrameLayout,
    val ivBack: ImageView,
    val ivSearch: ImageView,
    val loadingView: FrameLayout,
    val recFiles: RecyclerView,
    val tvEmptyData: TextView,
    val tvSelectAll: TextView,
    val tvTitle: TextView,
    @Suppress("UNUSED_PARAMETER") kind: Int = 0
) {
    val actionIcon: ImageView get() = ivSearch
    val selectAllText: TextView get() = tvSelectAll
    val titleText: TextView get() = tvTitle
    val emptyView: LinearLayout get() = containerEmptyData
    val hintView: LinearLayout get() = containerEmptyData
    /**
     * selectionBar and loadingView are the same frame.
     */
    val selectionBar: FrameLayout get() = loadingView
    val selectModeIcon: ImageView get() = ivSearch
    val fileList: RecyclerView get() = recFiles
    val backToTopButton: TextView get() = tvTitle
    val scrollTopButton: TextView get() = tvTitle
    val recyclerView: RecyclerView get() = recFiles

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityFileCategoryBinding {
            // Inflated with no parent, so the root comes back unattached and the caller places it,
            // for example with setContentView.
            val root = inflater.inflate(R.layout.activity_file_category, null, false) as ConstraintLayout
            // Arguments follow constructor order. A missing id fails here through the
            // constructor's non-null check, and a view of the wrong class fails through the cast,
            // rather than at first use. kind keeps its default.
            return ActivityFileCategoryBinding(
                root, root.findViewById(R.id.container_delete), root.findViewById(R.id.container_empty_data),
                root.findViewById(R.id.container_navi), root.findViewById(R.id.iv_back), root.findViewById(R.id.iv_search),
                root.findViewById(R.id.loading_view), root.findViewById(R.id.rec_files), root.findViewById(R.id.tv_empty_data),
                root.findViewById(R.id.tv_select_all), root.findViewById(R.id.tv_title)
            )
        }
    }
}
