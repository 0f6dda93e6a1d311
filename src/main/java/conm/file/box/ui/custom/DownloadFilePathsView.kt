/*
 * Shows a tappable breadcrumb of folder names inside a horizontal scroll container and turns a
 * tapped crumb back into a file path. Crumb TextViews come from createPathView and share one click
 * listener. A tap removes every child after the tapped one and recolors the crumbs so only the
 * last is highlighted. It then rebuilds the path from the remaining crumb texts under
 * StoragePaths.externalDir and hands it to the hosting activity, which reloads only when the path
 * differs from its current one.
 */
package conm.file.box.ui.custom

import androidx.viewbinding.ViewBindings
import app.category.PathClickListener
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.c_2
import com.file.manager.toolbox.spfiles.R
import conm.file.box.ui.FileDownloadActivity
import conm.file.box.ui.SafeFileAddActivity
import files.StoragePaths
import app.filebox.action.FileActionHandler
import ui.filelist.PathItemClickListener
import java.io.File

class DownloadFilePathsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    var pathItemClickListener: PathItemClickListener? = null

    companion object {
        const val INITIAL_VALUE = 0
    }

    val binding: c_2

    val pathBinding: c_2 get() = binding

    init {
        // Inflate the layout and add it as the only child
        val root = LayoutInflater.from(context).inflate(R.layout.layout_file_paths, this, false)
        addView(root)
        val containerPaths = ViewBindings.findChildViewById(root, R.id.container_paths) as LinearLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.container_paths)
            )
        // The inflated root must be a HorizontalScrollView holding container_paths. A missing view
        // or a different root type throws during construction.
        val scrollView = root as HorizontalScrollView
        binding = c_2(scrollView, containerPaths, scrollView, 26)
    }

    /**
     * This listener is declared after init, so it is still unassigned while init runs; crumbs must
     * be created after construction.
     */
    private val itemClickListener = OnClickListener { v ->
        onPathItemClick(v)
    }

    private fun onPathItemClick(childView: View) {
        val containerPaths = binding.v as LinearLayout
        val numChild = containerPaths.childCount
        val selectIndex = containerPaths.indexOfChild(childView)
        // A tap on the last child does nothing, since no crumbs follow it.
        if (selectIndex == numChild - 1) return
        // remove arrow and path views behind the clicked one; the first three children always stay
        val stopIndex = (if (selectIndex < 2) 2 else selectIndex) + 1
        for (index in numChild - 1 downTo stopIndex) {
            containerPaths.removeViewAt(index)
        }
        // update ui path item.
        highlightLastPath(true)
        val listener = pathItemClickListener
        if (listener != null) {
            val curFilePath = getCurFilePath()
            // The listener chain is cast to concrete types. A listener that is not a
            // PathClickListener, or an option listener that is not a FileActionHandler, throws
            // ClassCastException.
            val pathListener = (listener as PathClickListener).owner.optionListener
            if (pathListener != null) {
                val selectHandler = pathListener as FileActionHandler
                // Mode 0 treats the host as FileDownloadActivity. Any other mode treats it as
                // SafeFileAddActivity, which also empties and refreshes its item list before
                // loading.
                when (selectHandler.mode) {
                    0 -> {
                        val activity = selectHandler.host as FileDownloadActivity
                        if (activity.currentPath != curFilePath) {
                            activity.currentPath = curFilePath
                            activity.loadFiles(File(curFilePath))
                        }
                    }

                    else -> {
                        val activity = selectHandler.host as SafeFileAddActivity
                        if (activity.currentPath != curFilePath) {
                            activity.currentPath = curFilePath
                            activity.fileItems.clear()
                            activity.refreshList()
                            activity.loadFiles(File(curFilePath))
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the path from the crumb texts. TextViews showing the phone label, the internal
     * storage label or the separator string are skipped, as are children that are not TextViews.
     * Every other text is appended as a segment. For example, crumbs reading phone label,
     * separator, storage label, separator, Download, separator, Music yield externalDir +
     * "/Download/Music".
     */
    private fun getCurFilePath(): String {
        val containerPaths = binding.v as LinearLayout
        var startPath = StoragePaths.externalDir
        val childPaths = ArrayList<String>()

        for (index in 0..<containerPaths.childCount) {
            val childView = containerPaths.getChildAt(index)

            if (childView is TextView) {
                if (childView.text == resources.getString(R.string.text_path_my_phone)) continue
                if (childView.text == resources.getString(R.string.text_internal_storage)) continue
                if (childView.text == resources.getString(R.string.text_file_path_split)) continue

                childPaths.add(childView.text.toString())
            }
        }
        childPaths.forEach { path ->
            startPath += "/$path"
        }
        return startPath
    }

    /**
     * With highlight true, each TextView before the last child gets the third color. If the last
     * child is a TextView it gets the main color and the loop ends. With highlight false, every
     * TextView gets the third color.
     */
    fun highlightLastPath(highlight: Boolean) {
        val containerPaths = binding.v as LinearLayout
        val childCount = containerPaths.childCount
        for (index in 0..<containerPaths.childCount) {
            val childView = containerPaths.getChildAt(index)
            if (childView is TextView) {
                val childViewIndex = containerPaths.indexOfChild(childView)
                if (highlight && childViewIndex == childCount - 1) {
                    childView.setTextColor(
                        resources.getColor(
                            R.color.text_main_color, null
                        )
                    )
                    return
                }
                childView.setTextColor(
                    resources.getColor(
                        R.color.text_third_color, null
                    )
                )
            }
        }
    }

    /**
     * Returns the crumb without adding it to the container. Its click listener routes taps to
     * onPathItemClick, and isLast picks between the main and third text colors.
     */
    fun createPathView(path: String, isLast: Boolean): TextView {
        return TextView(context).apply {
            text = path
            textSize = 12f
            setTextColor(
                resources.getColor(
                    if (isLast) R.color.text_main_color else R.color.text_third_color, null
                )
            )
            setOnClickListener(itemClickListener)
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
            )
        }
    }
}
