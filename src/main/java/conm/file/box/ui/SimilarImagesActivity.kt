/*
 * Shows groups of similar photos in a list whose first two rows are a placeholder and a header
 * carrying a count-and-size summary. onCreate builds those rows, wires three LiveData flags to
 * observers and starts SimilarImagesLoader on the IO dispatcher, and onDestroy cancels the scope
 * that work runs in. Deletion goes through processFiles, which hands the files to RemoveFilesJob
 * off the main thread. removeFiles prunes the given files from the groups, drops groups left
 * empty, and refreshes the header and the bottom bar. getItems gives each method the same
 * read-only view of the adapter's rows.
 */
package conm.file.box.ui

import com.bumptech.glide.AppGlobals
import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ScrollTitleListener
import app.cleaner.RemoveFilesJob
import app.category.PlaceholderDelegate
import app.category.SimilarContentItem
import app.category.SimilarOptionDelegate
import app.task.ActionRunnable
import app.eventbus.SubscriberActivity
import app.filebox.action.ActivityEventHandler
import app.filebox.action.SimilarImagesCallback
import app.filebox.action.SimilarImagesClickListener
import app.filebox.action.SimilarImagesLoader
import utils.ActivityUtils
import com.file.manager.toolbox.spfiles.R
import files.FileData
import fileutil.FormatUtils
import layouts.DuplicateFileBinding
import listadapter.FileListAdapter
import collection.SelectionSet
import listeners.NoOpClickListener
import listitem.ListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.Collections

class SimilarImagesActivity: SubscriberActivity() {
    lateinit var binding: DuplicateFileBinding
    val scope = MainScope()
    val adapter = FileListAdapter()
    private var title = ""
    val selection = SelectionSet<FileData>(0)
    val isLoading = MutableLiveData(false)// 全局加载状态
    val isSelectMode = MutableLiveData(false)
    val isDeleting = MutableLiveData(false)
    var scrollOffset = 0

    fun getItems(): List<ListItem> {
        // A live view, not a copy, so it reflects later adapter changes but rejects writes; any
        // change to the rows must go through the adapter.
        return Collections.unmodifiableList(adapter.items)
    }

    companion object {
        /**
         * Adds up the files across all groups and their sizes; e.g. groups [[100, 200], [50]] give
         * "3 Photos · " followed by formatFileSize(350), and an empty list gives a count of 0 with
         * formatFileSize(0).
         */
        fun formatSummary(groups: List<List<FileData>>): String {
            val totalCount = groups.sumOf { it.size }
            val totalSize = groups.sumOf { group -> group.sumOf { it.size } }
            val sizeText = FormatUtils.formatFileSize(totalSize)
            return String.format("%d Photos · %s", totalCount, sizeText)
        }
    }

    val sortListener = ActivityEventHandler(this, 1)
    val deleteListener = ActivityEventHandler(this, 6)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DuplicateFileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ActivityUtils.fitStatusBar(this, binding.containerNavi)
        window.statusBarColor = requireNotNull(AppGlobals.emLibraryContext) { "EMLibrary未初始化" }.getColor(R.color.page_main_color)
        with(binding.recFiles) {
            setHasFixedSize(true)
            adapter = this@SimilarImagesActivity.adapter
            animation = null
            layoutManager = LinearLayoutManager(context)
        }
        isSelectMode.observe(this, SimilarImagesCallback(this, 1))
        isLoading.observe(this, SimilarImagesCallback(this, 2))
        isDeleting.observe(this, SimilarImagesCallback(this, 3))
        title = this.getString(R.string.text_similar_photos_title)
        binding.tvTitle.text = title

        val itemList = mutableListOf<ListItem>()
        itemList.add(PlaceholderDelegate(this)) // 第一个占位条目
        itemList.add(SimilarOptionDelegate(this, title, formatSummary(groups = emptyList())))

        adapter.setDelegates(itemList)
        // Set on the main thread before the background load starts.
        isLoading.value = true
        // The load runs on the IO dispatcher inside the activity scope, so cancelling the scope in
        // onDestroy cancels it too.
        scope.launch(Dispatchers.IO) {
            SimilarImagesLoader(this@SimilarImagesActivity).load()
        }
        binding.recFiles.addOnScrollListener(ScrollTitleListener(this, 8))
        binding.ivBack.setOnClickListener(SimilarImagesClickListener(this, 0))
        binding.loadingView.setOnClickListener(NoOpClickListener(7))
        binding.containerDelete.setOnClickListener(SimilarImagesClickListener(this, 1))
        binding.btnAutoSelect.setOnClickListener(SimilarImagesClickListener(this, 2))
    }

    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
    }

    /**
     * Rewrites the summary on each header row and redraws only that row, leaving the group rows
     * untouched.
     */
    fun refreshHeader(groups: ArrayList<List<FileData>>) {
        val ls = getItems()
        var index: Int
        for(item in ls) {
            if(item is SimilarOptionDelegate) {
                // indexOf returns the first equal item, which is this row as long as no earlier
                // row equals it.
                index = ls.indexOf(item)
                item.sizeCount = formatSummary(groups = groups)
                adapter.notifyItemChanged(index)
            }
        }
    }

    fun processFiles(groups: ArrayList<FileData>) {
        // An empty list returns early, so the loading flag is not raised when there is nothing to
        // remove.
        if (groups.isEmpty()) return
        isLoading.value = true
        val callback = SimilarImagesCallback(this, 0)
        scope.launch(Dispatchers.IO) {
            RemoveFilesJob(groups, callback).process()
        }
    }

    /** Drops missing files from their groups, as DuplicateFileActivity.removeFiles does. */
    fun removeFiles(files: List<FileData>) {
        if (files.isEmpty()) return
        val items = getItems()
        val indices = ArrayList<Int>()
        for (item in items) {
            // The short-circuit order matters: a group is marked only if it lost at least one file
            // and is now empty, while a group that merely shrank stays. Positions are taken before
            // any removal, so they index the list as it was.
            if (item is SimilarContentItem && item.files.removeAll(files) && item.files.isEmpty()) {
                indices.add(items.indexOf(item))
            }
        }
        if (indices.isNotEmpty()) adapter.removePositions(indices)
        // Redraws every row, which covers groups that shrank but were not removed.
        adapter.notifyDataSetChanged()
        updateSelectionBar()
        // True once no more than two rows remain, the count onCreate starts with before any group
        // is added.
        isDeleting.value = adapter.items.size <= 2
        // The summary is rebuilt from the files still held by the remaining groups.
        refreshHeader(ArrayList(getItems().filterIsInstance<SimilarContentItem>().map { it.files }))
        binding.recFiles.post(ActionRunnable(this, 26))
    }

    fun updateSelectionBar() {
        // The bottom bar shows only while at least one file is selected.
        binding.containerBottom.visibility = if (selection.count > 0) View.VISIBLE else View.GONE
    }

    fun updateTitleVisibility() {
        // The title shows once the list has scrolled past 200 px.
        binding.tvTitle.visibility = if (scrollOffset > 200) View.VISIBLE else View.GONE
    }
}
