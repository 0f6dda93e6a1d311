/*
 * Supplies a list row with a title, a breadcrumb built from the given path and two arrange icons.
 * createViewHolder looks up five required child views in a fixed order and throws if any is
 * missing. bindViewHolder then fills them on every bind and rebuilds the breadcrumb from scratch,
 * so a recycled row never keeps segments from an earlier path. The icons' visibility follows
 * isListLayout, and their clicks go to ArrangeClickListener instances that carry the holder and
 * this delegate. Breadcrumb clicks go to one PathClickListener that is shared by every bind of
 * this delegate.
 */
package app.category

import androidx.viewbinding.ViewBindings
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.z_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.installation.VersatileHolder
import app.task.ActionRunnable
import com.file.manager.toolbox.spfiles.R
import conm.file.box.ui.custom.DownloadFilePathsView
import files.StoragePaths
import listadapter.FileListAdapter
import listitem.ListItem

class DownloadOptionDelegate(
    private val context: Context,
    private val title: String,
    private val path: String
) : ListItem() {

    /**
     * Created once per delegate and attached again on each bind, so every rebind hands the same
     * listener instance to the path view.
     */
    private val pathClickListener = PathClickListener(this)

    /**
     * Read only in bindViewHolder, so a change becomes visible only after the row is bound again.
     */
    var isListLayout: Boolean = false

    var optionListener: DisplayTypeListener? = null

    override fun getLayoutId(): Int {
        return R.layout.layout_file_download_option
    }

    override fun createViewHolder(itemView: View, adapter: FileListAdapter): RecyclerView.ViewHolder {
        // The id of the first required child view that is missing gets reported
        var missingId = R.id.container_option
        val containerOption: ConstraintLayout? = ViewBindings.findChildViewById(itemView, R.id.container_option)
        if (containerOption != null) {
            missingId = R.id.file_path
            val filePath: DownloadFilePathsView? = ViewBindings.findChildViewById(itemView, R.id.file_path)
            if (filePath != null) {
                missingId = R.id.iv_arrange_grid
                val ivArrangeGrid: ImageView? = ViewBindings.findChildViewById(itemView, R.id.iv_arrange_grid)
                if (ivArrangeGrid != null) {
                    missingId = R.id.iv_arrange_list
                    val ivArrangeList: ImageView? = ViewBindings.findChildViewById(itemView, R.id.iv_arrange_list)
                    if (ivArrangeList != null) {
                        missingId = R.id.text_category_files
                        val textCategoryFiles: TextView? = ViewBindings.findChildViewById(itemView, R.id.text_category_files)
                        if (textCategoryFiles != null) {
                            // The item view is cast to ConstraintLayout here, so a layout whose
                            // root is any other type throws ClassCastException.
                            val binding = z_2(
                                itemView as ConstraintLayout, containerOption, filePath,
                                ivArrangeGrid, ivArrangeList, textCategoryFiles, 7
                            )
                            return DownloadOptionHolder(binding, adapter)
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if container_option is found but
        // file_path is absent, missingId still holds R.id.file_path, and getResourceName puts its
        // full resource name in the message.
        throw NullPointerException(
            "Missing required view with ID: " + itemView.resources.getResourceName(missingId)
        )
    }

    override fun bindViewHolder(adapter: FileListAdapter, holder: RecyclerView.ViewHolder, position: Int) {
        // The cast assumes the adapter only pairs this delegate with holders it created itself;
        // any other holder type throws ClassCastException.
        holder as DownloadOptionHolder
        val layoutParams = holder.itemView.layoutParams
        // Under a staggered grid the row spans every column; with any other layout manager the
        // params are left untouched.
        if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            layoutParams.isFullSpan = true
        }
        val binding = holder.binding
        VersatileHolder.forView(binding.c as ConstraintLayout).apply {
            setCornerRadii(floatArrayOf(
                20F, 20F ,0F, 0F
            ))
            setBackgroundColorRes(R.color.white)
        }

        (binding.g as TextView).text = title

        (binding.d as DownloadFilePathsView).run {
            (pathBinding.v as LinearLayout).removeAllViews()
            // removePrefix strips externalDir only when the path starts with it. A path of
            // externalDir + "/Download/App" gives "/Download/App", a path equal to externalDir
            // gives an empty string, and a path outside it is kept whole.
            val childPath = this@DownloadOptionDelegate.path.removePrefix(StoragePaths.externalDir)
            val myPhoneView = createPathView(
                context.getString(R.string.text_path_my_phone),false)
            (pathBinding.v as LinearLayout).addView(myPhoneView)

            val spiltView = createPathView(resources.getString(R.string.text_file_path_split),false)
            (pathBinding.v as LinearLayout).addView(spiltView)

            // childPath.isEmpty() passes true only when path is the storage root itself. That
            // matches the true passed for each segment appended below, so whichever view ends the
            // breadcrumb is created with true.
            val internalView = createPathView(context.getString(R.string.text_internal_storage), childPath.isEmpty())
            (pathBinding.v as LinearLayout).addView(internalView)

            if (childPath.isNotEmpty()){
                // The leading slash is dropped before splitting so that no empty first segment
                // appears. For example, "/Download/App" gives ["Download", "App"], which appends a
                // separator, Download, a separator and App. A doubled or trailing slash would
                // still produce an empty segment.
                val items = childPath.removePrefix("/").split("/")
                for (item in items){
                    // highlightLastPath(false) runs before this pass's views are added, so it acts
                    // on the views already in the container and not on the segment created just
                    // below.
                    highlightLastPath(false)
                    val slashView = createPathView(resources.getString(R.string.text_file_path_split),false)
                    (pathBinding.v as LinearLayout).addView(slashView)

                    val textView = createPathView(item, true)
                    (pathBinding.v as LinearLayout).addView(textView)
                    (pathBinding.v as LinearLayout).post(ActionRunnable(this, 27))
                }
            }
            pathItemClickListener = pathClickListener
        }

        (binding.e as ImageView).visibility = if (isListLayout) View.GONE else View.VISIBLE
        (binding.f as ImageView).visibility = if (!isListLayout) View.VISIBLE else View.GONE

        (binding.e as ImageView).setOnClickListener(ArrangeClickListener(holder, this, 0))
        (binding.f as ImageView).setOnClickListener(ArrangeClickListener(holder, this, 1))
    }

    /**
     * Two delegates are equal only when they are the same object. hashCode returns the class's
     * hash, so every instance shares one value, which still agrees with equals.
     */
    override fun equals(other: Any?): Boolean {
        return this === other
    }

    override fun hashCode(): Int {
        return this.javaClass.hashCode()
    }
}
