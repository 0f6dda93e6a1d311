/*
 * Holds the views of two layouts in one class. The private constructor keeps the root, and each
 * public constructor fills only the lateinit fields its layout has. Overload resolution tells the
 * two apart by the second argument: a FrameLayout for the big-file screen and a TextView for the
 * safe-file-add screen. Any field the chosen constructor left unset throws
 * UninitializedPropertyAccessException when read.
 */
package databinding

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

/** Views of activity_big_file (BigFileActivity) and activity_safe_file_add (SafeFileAddActivity). */
class SafeFileAddBinding private constructor(val root: ConstraintLayout) {
    lateinit var btnDelete: TextView
    lateinit var containerBottomBtn: FrameLayout
    lateinit var containerDelete: FrameLayout
    lateinit var containerEmptyData: LinearLayout
    lateinit var containerNavi: FrameLayout
    lateinit var ivBack: ImageView
    lateinit var loadingView: FrameLayout
    lateinit var recFiles: RecyclerView
    lateinit var tvEmptyData: TextView
    lateinit var tvTitle: TextView

    val emptyView: LinearLayout get() = containerEmptyData
    val fileList: RecyclerView get() = recFiles
    val listView: RecyclerView get() = recFiles
    /**
     * Reads tvTitle, which only the activity_big_file constructor sets, so on a safe-file-add
     * binding this getter throws.
     */
    val scrollTopButton: TextView get() = tvTitle

    /** activity_big_file. */
    constructor(
        root: ConstraintLayout, containerDelete: FrameLayout, containerEmptyData: LinearLayout,
        containerNavi: FrameLayout, ivBack: ImageView, loadingView: FrameLayout, recFiles: RecyclerView,
        tvEmptyData: TextView, tvTitle: TextView
    ) : this(root) {
        // Leaves btnDelete and containerBottomBtn unset.
        this.containerDelete = containerDelete
        this.containerEmptyData = containerEmptyData
        this.containerNavi = containerNavi
        this.ivBack = ivBack
        this.loadingView = loadingView
        this.recFiles = recFiles
        this.tvEmptyData = tvEmptyData
        this.tvTitle = tvTitle
    }

    /** activity_safe_file_add. */
    constructor(
        root: ConstraintLayout, btnDelete: TextView, containerBottomBtn: FrameLayout,
        containerEmptyData: LinearLayout, containerNavi: FrameLayout, ivBack: ImageView, loadingView: FrameLayout,
        recFiles: RecyclerView, tvEmptyData: TextView
    ) : this(root) {
        // Leaves containerDelete and tvTitle unset.
        this.btnDelete = btnDelete
        this.containerBottomBtn = containerBottomBtn
        this.containerEmptyData = containerEmptyData
        this.containerNavi = containerNavi
        this.ivBack = ivBack
        this.loadingView = loadingView
        this.recFiles = recFiles
        this.tvEmptyData = tvEmptyData
    }
}
