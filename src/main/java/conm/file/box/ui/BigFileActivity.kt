/*
 * Shows the files from a media query whose size is above minSize, and lets the user select them,
 * open their properties and delete them. onCreate builds the view binding by hand and adds two
 * header rows. It then loads allFiles and calls filterFiles, which rebuilds the adapter list as
 * the existing first two rows followed by one CategoryContentItem per matching file. Selection
 * state is kept both in selectedFiles and in each FileData.select, and the companion functions
 * update it for the listeners. scanFiles runs RemoveFilesJob on an IO coroutine, and removeFiles
 * drops the rows matching a list and clears isLoading; both flags are LiveData observed in
 * onCreate.
 */
package conm.file.box.ui

import com.bumptech.glide.AppGlobals
import androidx.viewbinding.ViewBindings
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ScrollTitleListener
import app.filebox.action.ActivityEventHandler
import app.filebox.action.BigFileCallback
import app.filebox.action.FileActionHandler
import app.filebox.action.BigFileClickListener
import app.filebox.action.MiscUtils
import app.filebox.action.TotalSizeListener
import app.eventbus.SubscriberActivity
import app.cleaner.RemoveFilesJob
import app.cleaner.MediaUtils
import collection.SelectionSet
import com.file.manager.toolbox.spfiles.R
import com.ironsource.zu
import databinding.SafeFileAddBinding
import files.FileData
import fileutil.FormatUtils
import app.category.BigFileOptionItem
import app.category.CategoryContentItem
import app.category.PlaceholderDelegate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import listadapter.FileListAdapter
import listitem.ListItem
import app.task.ActionRunnable
import utils.ActivityUtils
import java.io.File
import java.util.Collections

/**
 * Screen for locating and deleting large files on the device.
 * Provides lists of large files exceeding a specific size threshold.
 */
class BigFileActivity : SubscriberActivity() {

    /**
     * Assigned only in onCreate, so any companion function that reads activity.binding before then
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: SafeFileAddBinding
    /**
     * Coroutines started here run until onDestroy cancels the scope, which also stops a running
     * scanFiles job.
     */
    private val scope = MainScope()
    val adapter = FileListAdapter()
    /**
     * While true, the observer in onCreate shows loadingView and hides recFiles; scanFiles sets it
     * and removeFiles clears it.
     */
    private val isLoading = MutableLiveData(false)
    private val isEmpty = MutableLiveData(false)
    /**
     * The unfiltered source list: filterFiles reads it but never changes it, so each new threshold
     * is applied to the full set again.
     */
    var allFiles = ArrayList<FileData>()
    /**
     * Filled and emptied by onSelectionChanged; showDeleteDialog falls back to it when no single
     * file is passed.
     */
    val selectedFiles = SelectionSet<FileData>(0)
    /**
     * Installed as the callback of the BigFileOptionItem header and exposed through
     * thresholdListener.
     */
    private val onItemDelete = TotalSizeListener(this)
    val thresholdListener get() = onItemDelete
    /**
     * A getter, so each read returns the current minSize rather than the value at construction.
     */
    val sizeThreshold get() = minSize
    var scrollOffset = 0
    private val onItemSelect = FileActionHandler(this, 0)
    private val onItemOpen = TotalSizeListener(this)
    private val onDeleteDone = ActivityEventHandler(this, 0)

    private var title = ""
    /**
     * Strict lower bound: filterFiles keeps only files whose size is greater than this, and the
     * header label is formatted from its value.
     */
    var minSize = 314572800L

    // Launcher for file properties
    private val propertiesLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        zu(this, 6)
    )

    /**
     * Header rows must be submitted before filterFiles runs, because filterFiles copies adapter
     * positions 0 and 1 as the rows to keep on top.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent; the cast to ConstraintLayout below throws ClassCastException
        // if the layout's root is another type.
        val view = layoutInflater.inflate(R.layout.activity_big_file, null, false)

        // Reports a view that the layout lacks
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        // Each lookup throws a NullPointerException naming the resource when the layout lacks that
        // ID, so creation stops at the first missing view.
        val containerDelete = ViewBindings.findChildViewById(view, R.id.container_delete) as FrameLayout?
            ?: missingView(R.id.container_delete)
        val containerEmptyData = ViewBindings.findChildViewById(view, R.id.container_empty_data) as LinearLayout?
            ?: missingView(R.id.container_empty_data)
        val containerNavi = ViewBindings.findChildViewById(view, R.id.container_navi) as FrameLayout?
            ?: missingView(R.id.container_navi)
        val ivBack = ViewBindings.findChildViewById(view, R.id.iv_back) as ImageView?
            ?: missingView(R.id.iv_back)
        val loadingView = ViewBindings.findChildViewById(view, R.id.loading_view) as FrameLayout?
            ?: missingView(R.id.loading_view)
        val recFiles = ViewBindings.findChildViewById(view, R.id.rec_files) as RecyclerView?
            ?: missingView(R.id.rec_files)
        val tvEmptyData = ViewBindings.findChildViewById(view, R.id.tv_empty_data) as TextView?
            ?: missingView(R.id.tv_empty_data)
        val tvTitle = ViewBindings.findChildViewById(view, R.id.tv_title) as TextView?
            ?: missingView(R.id.tv_title)

        val root = view as ConstraintLayout
        binding = SafeFileAddBinding(
            root, containerDelete, containerEmptyData, containerNavi, ivBack,
            loadingView, recFiles, tvEmptyData, tvTitle
        )
        setContentView(root)
        // Pads the navigation container by the status bar height so the title row is not drawn
        // under it.
        ActivityUtils.fitStatusBarPadding(this, binding.containerNavi)
        // Creation fails with IllegalArgumentException when AppGlobals.emLibraryContext is unset, because the status bar
        // color is read from that context.
        val libraryContext = AppGlobals.emLibraryContext ?: throw IllegalArgumentException("EMLibrary\u672a\u521d\u59cb\u5316")
        window.statusBarColor = libraryContext.getColor(R.color.page_main_color)
        // Configure default UI state
        title = getString(R.string.text_big_files_title)
        // setHasFixedSize lets RecyclerView skip re-measuring itself when the adapter contents
        // change.
        binding.recFiles.setHasFixedSize(true)
        binding.recFiles.adapter = adapter
        binding.recFiles.animation = null
        binding.recFiles.layoutManager = LinearLayoutManager(this)
        // Both observers are bound to this activity's lifecycle, so they stop delivering updates
        // once it is destroyed.
        isLoading.observe(this, Observer { show ->
            binding.loadingView.isVisible = show
            binding.recFiles.isVisible = !show
        })
        isEmpty.observe(this, Observer { empty ->
            binding.containerEmptyData.isVisible = empty
        })
        binding.tvEmptyData.text = title

        // Header items shown above the file list
        val fixItems = ArrayList<ListItem>()
        // Resulting order is PlaceholderDelegate at index 0 and BigFileOptionItem at index 1.
        fixItems.add(PlaceholderDelegate(this))
        fixItems.add(BigFileOptionItem(
            this,
            title,
            formatSizeLabel(minSize)
        ).apply {
            callback = onItemDelete
        })

        // Add fixed items before file list
        adapter.submitItems(fixItems)
        // The media query runs synchronously on the main thread, inside onCreate.
        allFiles = MediaUtils.queryMediaByType(null)
        filterFiles(minSize)
        binding.recFiles.addOnScrollListener(ScrollTitleListener(this, 3))
        binding.ivBack.setOnClickListener(BigFileClickListener(this, 0))
        binding.containerDelete.setOnClickListener(BigFileClickListener(this, 1))
    }

    companion object {

        @JvmStatic
        fun updateDeleteButton(activity: BigFileActivity) {
            // Example: with 0 selected files the delete container is hidden, and with 1 or more it
            // is shown.
            val count = activity.selectedFiles.size
            activity.binding.containerDelete.isVisible = count > 0
        }

        @JvmStatic
        fun openFileProperties(activity: BigFileActivity, file: FileData) {
            // For a missing file, the user sees a toast and scanFiles runs with just that file,
            // which shows the loader and starts RemoveFilesJob on it.
            val exists = File(file.path).exists()
            if (!exists) {
                val hint = activity.getString(R.string.toast_file_not_exists)
                Toast.makeText(activity, hint, Toast.LENGTH_SHORT).show()
                activity.scanFiles(arrayListOf(file))
            } else {
                val intent = Intent(activity, FilePropertiesActivity::class.java)
                    .apply {
                        // putExtra accepts FileData here only because it is Serializable or
                        // Parcelable.
                        putExtra("file_data", file)
                    }
                activity.propertiesLauncher.launch(intent)
            }
        }

        @JvmStatic
        fun onSelectionChanged(activity: BigFileActivity, selected: Boolean?) {
            val listItems = activity.getItems()
            listItems.forEach { li ->
                if (li is CategoryContentItem) {
                    li.fileData.select = selected
                    val checked = selected == true
                    val item = li.fileData

                    if (checked) {
                        activity.selectedFiles.add(item)
                    } else {
                        activity.selectedFiles.remove(item)
                    }
                }
            }

            // A full refresh, since every file row's check state may have changed.
            activity.adapter.notifyDataSetChanged()
        }

        @JvmStatic
        fun formatSizeLabel(size: Long): String {
            // Produces "File Larger Than " followed by whatever FormatUtils.formatFileSize returns
            // for the size.
            return "File Larger Than %s".format(
                FormatUtils.formatFileSize(size, 0)
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
    }

    /**
     * A read-only view over adapter.items rather than a copy, so later adapter changes show
     * through it.
     */
    fun getItems(): List<ListItem> = Collections.unmodifiableList(adapter.items)

    fun scanFiles(list: ArrayList<FileData>) {
        // Set before the launch so the loader appears at once; RemoveFilesJob.process runs on the
        // IO dispatcher and reports to BigFileCallback.
        isLoading.value = true
        val callback = BigFileCallback(this, 0)
        scope.launch(Dispatchers.IO) {
            RemoveFilesJob(list, callback).process()
        }
    }

    fun showDeleteDialog(item: FileData?) {
        // Does nothing when no file is given and nothing is selected.
        if (item != null || !selectedFiles.isEmpty()) {
            val dialog = MiscUtils.showDeleteDialog(this)

            // Load selected files to the dialog
            val fileList = (item?.let {
                // A single passed file takes precedence over the selection; otherwise the dialog
                // gets a copy of selectedFiles, so later selection changes do not alter it.
                arrayListOf(it)
            } ?: ArrayList(selectedFiles))
            dialog.showFileSummary(fileList)
            dialog.callback = onDeleteDone
        }
    }

    /**
     * Removes every CategoryContentItem row, selected or not, and leaves the header rows in place.
     */
    fun updateSelectedPositions() {
        val items = getItems()
        val positions = ArrayList<Int>()
        // Locate the positions of all file items
        items.forEachIndexed { _, li ->
            if (li is CategoryContentItem) {
                // The position comes from indexOf on the list, not from the ignored loop index.
                positions.add(items.indexOf(li))
            }
        }
        if (positions.isNotEmpty()) {
            adapter.removePositions(positions)
        }
    }

    fun filterFiles(minSize: Long) {
        // With no source files, the file rows are cleared and the empty view is shown.
        if (allFiles.isEmpty()) {
            updateSelectedPositions()
            isEmpty.value = true
            return
        }

        // Locating the files that matches the criteria
        val splitResult = ArrayList<FileData>()
        allFiles.forEach {
            // Example: with minSize 100, a 100-byte file is dropped and a 101-byte file is kept.
            if (it.size > minSize) {
                splitResult.add(it)
            }
        }

        // If no file passes the filter, the result is the same as an empty source: rows cleared
        // and empty view shown.
        if (splitResult.isEmpty()) {
            // Empty data, adapt data list
            updateSelectedPositions()
            isEmpty.value = true
            return
        } else {
            isEmpty.value = false
        }

        // Keep the two header items at the top of the list
        val fileItems = ArrayList<ListItem>()
        // Each of the first two current rows is carried over only if it exists, so a list without
        // headers yields only file rows.
        val oldItems  = adapter.getItemOrNull(0)
        if (oldItems != null) {
            fileItems.add(oldItems)
        }

        val topItem = adapter.getItemOrNull(1)
        if (topItem != null) {
            fileItems.add(topItem)
        }

        splitResult.forEach {
            // Resetting select to null makes every rebuilt row start unchecked.
            it.select = null
            val item = CategoryContentItem(this, it)
            item.callback = onItemSelect
            fileItems.add(item)
        }
        adapter.submitItems(fileItems)
        // Queued on the view's message queue, so it runs after this method and the submit have
        // returned.
        binding.recFiles.post(ActionRunnable(this, 22))
    }

    fun removeFiles(fileList: List<FileData>) {
        val removePos = SelectionSet<Int>(0)
        val currentItems = getItems()
        currentItems.forEachIndexed { _, item ->
            if (item is CategoryContentItem) {
                // Matches by equals against each row's fileData.
                val obj = fileList.find { it == item.fileData }
                if (obj != null) {
                    removePos.add(currentItems.indexOf(item))
                }
            }
        }

        // Called even when no row matched; the loader is cleared afterwards either way.
        adapter.removePositions(removePos.toList())
        isLoading.value = false
        val size = adapter.items.size
        // Receives the item count after removal, which includes any header rows.
        binding.containerEmptyData.post(androidx.core.content.res.EmptyViewRunnable(this, size, 12))
    }
}
