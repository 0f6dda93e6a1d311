/*
 * Shows one category of duplicate files as a list of groups, built from the companion's category
 * and groups, which onCreate reads and so must be set before the activity starts. onCreate clears
 * each file's flags, sorts every group and marks its first file as best. When there are groups, it
 * gives the adapter a placeholder row, a summary row and one SimilarContentItem per group.
 * processFiles runs a RemoveFilesJob on the IO dispatcher, and removeFiles trims the shown groups,
 * drops emptied rows and refreshes the summary. The loading, selecting and empty LiveData drive
 * the screen through observers tied to this activity's lifecycle.
 */
package conm.file.box.ui

import com.bumptech.glide.AppGlobals
import androidx.activity.result.contract.ActivityResultContracts
import listadapter.FileListAdapter
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ScrollTitleListener
import app.category.PlaceholderDelegate
import app.category.SimilarContentItem
import app.category.SimilarOptionDelegate
import app.cleaner.RemoveFilesJob
import app.eventbus.SubscriberActivity
import app.filebox.action.ActivityEventHandler
import app.filebox.action.DuplicateFileCallback
import app.filebox.action.DuplicateFileClickListener
import app.filebox.action.ObserverFunctionAdapter
import app.task.ActionRunnable
import com.file.manager.toolbox.spfiles.R
import com.ironsource.zu
import files.FileData
import fileutil.FormatUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import layouts.DuplicateFileBinding
import listeners.NoOpClickListener
import listitem.ListItem
import sorting.NewestFirstComparator
import collection.SelectionSet
import utils.ActivityUtils
import java.util.Collections

class DuplicateFileActivity : SubscriberActivity() {

    companion object {

        /**
         * Counts every file across all groups and sums their sizes. For example, groups of 2 and 3
         * files give "5 Photos · " followed by the formatted total, whatever the category is.
         */
        fun buildSummary(list: ArrayList<out List<FileData>>): String {
            var count = 0
            var totalSize = 0L
            list.forEach { row ->
                row.forEach { item ->
                    count += 1
                    totalSize += item.size
                }
            }
            return String.format("%d Photos · %s", count, FormatUtils.formatFileSize(totalSize))
        }

        /**
         * Shared state that onCreate reads: category becomes the title and picks the display type,
         * and groups supplies the rows.
         */
        var category = ""
        /**
         * onCreate resets flags on these FileData objects and sorts each inner list in place, so
         * the caller's lists are changed.
         */
        var groups = arrayListOf<ArrayList<FileData>>()
    }

    lateinit var binding: DuplicateFileBinding

    val adapter = FileListAdapter()
    val loading = MutableLiveData(false)
    val selecting = MutableLiveData(false)
    val empty = MutableLiveData(false)

    var scrollOffset = 0

    /**
     * Only its size is read here: any selected file shows the bottom delete bar.
     */
    val selection = SelectionSet<FileData>(0)

    val scope = MainScope()

    fun updateSelectionBar() {
        (binding.containerBottom as LinearLayout).visibility = if (selection.size > 0) View.VISIBLE else View.GONE
    }

    /**
     * The title appears only once scrollOffset is above 200. At exactly 200 it stays hidden.
     */
    fun updateTitleVisibility() {
        (binding.tvTitle as TextView).visibility = if (scrollOffset > 200) View.VISIBLE else View.GONE
    }

    /**
     * An empty list returns before loading is raised, so no loading view shows. Otherwise the job
     * runs off the main thread and reports to the DuplicateFileCallback.
     */
    fun processFiles(files: ArrayList<FileData>) {
        if (files.isEmpty()) {
            return
        }
        loading.value = true
        val callback = DuplicateFileCallback(this, 0)
        scope.launch(Dispatchers.IO) { RemoveFilesJob(files, callback).process() }
    }

    // Read-only view of the adapter's items, or an empty list when they are not a list
    fun currentItems(): List<ListItem> {
        val list = Collections.unmodifiableList(adapter.dataList) as? List<ListItem>
        return list ?: ArrayList()
    }

    /**
     * Example: rows [placeholder, summary, A with 3 files, B with 2 files]. Removing both of B's
     * files and one of A's queues index 3. The list becomes [placeholder, summary, A]. A size of 3
     * keeps empty false, and the summary then counts A's 2 files.
     */
    fun removeFiles(files: List<FileData>) {
        if (files.isEmpty()) {
            return
        }
        val model = adapter
        val items = currentItems()
        val indices = ArrayList<Int>()
        for (item in items) {
            if (item is SimilarContentItem) {
                // removeAll changes the group's own list. A row is queued for removal only when it
                // has become empty, and groups that still hold files stay.
                if (item.files.removeAll(files)) {
                    val index = items.indexOf(item)
                    if (item.files.isEmpty()) {
                        indices.add(index)
                    }
                }
            }
        }
        // Positions are gathered first and removed in one call, so the loop above never walks a
        // list that is shrinking.
        if (indices.isNotEmpty()) model.removePositions(indices)
        model.notifyDataSetChanged()
        updateSelectionBar()
        // The first two rows are the placeholder and summary rows, so a size of two or fewer means
        // no group is left.
        empty.value = model.dataList.size <= 2

        // This is read again after the removal so that the summary counts only the files that
        // remain.
        val files2 = currentItems().filterIsInstance<SimilarContentItem>().map(SimilarContentItem::files)
        for ((index, item) in currentItems().withIndex()) {
            if (item is SimilarOptionDelegate) {
                item.sizeCount = buildSummary(ArrayList(files2))
                model.notifyItemChanged(index)
            }
        }
        // Posted to the RecyclerView, so it runs on a later turn of the main thread, after this
        // method returns.
        binding.recFiles.post(ActionRunnable(this, 23))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DuplicateFileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ActivityUtils.setupNavigationBar(this, binding.containerNavi as FrameLayout)
        // Throws IllegalArgumentException when the library context is null, before any color is
        // read.
        val appContext = requireNotNull(AppGlobals.emLibraryContext) { "EMLibrary\u672a\u521d\u59cb\u5316" }
        window.statusBarColor = appContext.getColor(R.color.page_main_color)

        val rv = binding.recFiles
        rv.setHasFixedSize(true)
        rv.adapter = adapter
        rv.animation = null
        rv.layoutManager = LinearLayoutManager(this)

        this.selecting.observe(this, ObserverFunctionAdapter(2, DuplicateFileCallback(this, 1)))
        this.loading.observe(this, ObserverFunctionAdapter(2, DuplicateFileCallback(this, 2)))
        this.empty.observe(this, ObserverFunctionAdapter(2, DuplicateFileCallback(this, 3)))

        (binding.tvTitle as TextView).text = category
        val items = arrayListOf<ListItem>()
        val delegate2 = PlaceholderDelegate(this)
        items.add(delegate2)
        val status = SimilarOptionDelegate(this, category, buildSummary(groups))
        items.add(status)

        // Duplicate images and duplicate videos get "block". Every other category uses "list".
        val type = if (category == getString(R.string.text_duplicate_images) ||
            category == getString(R.string.text_duplicate_videos)) "block"
        else "list"
        (binding.btnAutoSelect as LinearLayout).visibility = View.GONE
        // With no groups, only empty is set, and the adapter is never given the placeholder or
        // summary rows.
        if (groups.isEmpty()) {
            empty.value = true
        } else {
            empty.value = false
            for (items2 in groups) {
                for (file in items2) {
                    file.isSelect = false
                    file.isBest = false
                }
                // Single-file groups skip sorting. In every group the first file after sorting is
                // flagged best, so each group must hold at least one file.
                if (items2.size > 1) items2.sortWith(NewestFirstComparator(6))
                items2[0].isBest = true
                val item = SimilarContentItem(this, items2)
                item.displayType = type
                item.selectionCallback = selectListener
                items.add(item)
            }
            adapter.setItems(items)
        }
        rv.addOnScrollListener(ScrollTitleListener(this, 4))

        (binding.ivBack as ImageView).setOnClickListener(DuplicateFileClickListener(this, 0))
        (binding.loadingView as FrameLayout).setOnClickListener(NoOpClickListener(2))
        (binding.containerDelete as LinearLayout).setOnClickListener(DuplicateFileClickListener(this, 1))
        (binding.btnAutoSelect as LinearLayout).setOnClickListener(DuplicateFileClickListener(this, 2))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels any RemoveFilesJob work still running on the IO dispatcher.
        scope.cancel()
    }

    /**
     * Property initializers run at construction, before onCreate. So selectListener is already set
     * when the rows are built, and registerForActivityResult is called before the activity starts,
     * as the result API requires.
     */
    val selectListener = ActivityEventHandler(this, 0)
    val stateListener = ActivityEventHandler(this, 1)
    val pickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), zu(this, 7))
    /**
     * A second name for the same launcher, so both go to one registered callback.
     */
    val propertiesLauncher get() = pickerLauncher
}
