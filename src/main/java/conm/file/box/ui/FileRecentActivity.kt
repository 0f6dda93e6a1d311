/*
 * Shows recently used files in a RecyclerView, either as one row per file or, when viewMode is not
 * "list", as one grouped entry per folderMap key. onCreate wires the list, the LiveData observers
 * and the click handlers, then loads data on the IO dispatcher inside scope. updateItems rebuilds
 * every adapter row from files or folderMap, so those must be filled before it runs. Selection
 * lives both in each FileData.select and in selectedFiles, and selectAll keeps the two in step.
 * Deletion goes from deleteFile's dialog to deleteFiles, which raises loadingState and runs a
 * RemoveFilesJob; updateAfterChange later clears loadingState and refreshes the affected rows.
 */
package conm.file.box.ui

import com.bumptech.glide.AppGlobals
import activity.contract.IntentInputContract
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.recyclerview.widget.ScrollTitleListener
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import utils.ActivityUtils
import com.file.manager.toolbox.spfiles.R
import com.ironsource.zu
import databinding.ActivityFileCategoryBinding
import app.filebox.action.ActivityEventHandler
import app.filebox.action.FileRecentClickListener
import app.filebox.action.FileRecentItemHandler
import app.filebox.action.FileRecentCallback
import app.filebox.action.FileActionHandler
import app.filebox.action.MiscUtils
import app.filebox.action.LoadFilesCoroutine
import app.cleaner.RemoveFilesJob
import java.io.File
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.category.CategoryContentItem
import app.category.CategoryOptionItem
import app.category.PlaceholderDelegate
import app.category.RecentContentDelegate
import app.eventbus.SubscriberActivity
import collection.SelectionSet
import listadapter.FileListAdapter
import listitem.ListItem
import files.FileData

class FileRecentActivity : SubscriberActivity() {

    /**
     * Null until onCreate assigns it, which is why the RecyclerView setup unwraps it with !!.
     */
    var layoutManager: StaggeredGridLayoutManager? = null
    var scrollOffset = 0

    lateinit var binding: ActivityFileCategoryBinding
    val scope = MainScope()
    val adapter = FileListAdapter()
    val browsing = MutableLiveData(true)
    val selectAllState = MutableLiveData(false)
    val loadingState = MutableLiveData(false)

    /**
     * Backs the flat "list" mode, while folderMap backs the grouped mode; being a LinkedHashMap,
     * folderMap keeps groups in the order they were inserted.
     */
    var files = arrayListOf<FileData>()
    var folderMap: LinkedHashMap<String, ArrayList<FileData>> = linkedMapOf()
    var viewMode = "list"

    /**
     * Holds the chosen FileData objects for deletion; it must be kept in step with each file's
     * select flag.
     */
    val selectedFiles = SelectionSet<FileData>(0)
    var title = ""
    /**
     * Receives the result of FilePropertiesActivity, which openFile launches through this
     * launcher.
     */
    val launcher = registerForActivityResult(IntentInputContract(), zu(this, 10))


    /**
     * Each listener is created once and shared by every row that updateItems builds.
     */
    val selectListener = ActivityEventHandler(this, 2)
    val folderSelectListener = FileRecentItemHandler(this)
    val fileSelectListener = FileActionHandler(this, 2)
    val actionListener = ActivityEventHandler(this, 4)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFileCategoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ActivityUtils.fitStatusBar(this, binding.containerNavi)
        val appContext = AppGlobals.emLibraryContext ?: throw IllegalArgumentException("EMLibrary\u672a\u521d\u59cb\u5316")
        window.statusBarColor = appContext.getColor(R.color.page_main_color)


        // One span in the vertical direction gives a single column.
        layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        binding.recFiles.apply {
            setHasFixedSize(true)
            adapter = this@FileRecentActivity.adapter
            animation = null
            layoutManager = this@FileRecentActivity.layoutManager!!
        }
        // Observers are bound to this activity's lifecycle, and every emitted value builds a fresh
        // FileRecentCallback and invokes it with that value.
        browsing.observe(this, Observer {
            FileRecentCallback(this, 2)(it)
        })
        selectAllState.observe(this, Observer {
            FileRecentCallback(this, 3)(it)
        })

        loadingState.observe(this, Observer {
            FileRecentCallback(this, 4)(it)
        })

        title = getString(R.string.text_recent_files)
        // The callback is built on the main thread before the IO coroutine starts.
        val loadCallback = FileRecentCallback(this, 1)
        // Loading runs on the IO dispatcher, and the callback is invoked on the main thread.
        // The scope is cancelled in onDestroy.
        scope.launch(Dispatchers.IO) {
            LoadFilesCoroutine(loadCallback).load()
        }

        binding.tvEmptyData.text = String.format("No Recents files")
        binding.recFiles.addOnScrollListener(ScrollTitleListener(this, 7))
        binding.ivBack.setOnClickListener(FileRecentClickListener(this, 0))
        binding.tvSelectAll.setOnClickListener(FileRecentClickListener(this, 1))
        binding.ivSearch.setOnClickListener(FileRecentClickListener(this, 2))
        binding.containerDelete.setOnClickListener(FileRecentClickListener(this, 3))

    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancellation is cooperative, so a load or delete job already in progress stops only at
        // its next suspension or cancellation check.
        scope.cancel()

    }

    // Falls back to an empty list when the adapter items are not a list
    fun currentItems(): List<ListItem> =
        Collections.unmodifiableList(adapter.items) as? List<ListItem> ?: arrayListOf()


    /**
     * Rows that are not CategoryContentItem count as passing, so a list with only the header rows
     * returns true; select is nullable, and only an exact true counts as selected.
     */
    fun allFilesSelected(): Boolean {
        return currentItems().all { it !is CategoryContentItem || it.fileInfo.select == true }
    }

    fun updateDeleteVisibility() {
        binding.containerDelete.visibility = if (selectedFiles.isNotEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * The loading flag is raised here and lowered only at the end of updateAfterChange.
     */
    fun deleteFiles(files: ArrayList<FileData>) {
        loadingState.value = true
        val callback = FileRecentCallback(this@FileRecentActivity, 0)
        scope.launch(Dispatchers.IO) {
            RemoveFilesJob(files, callback).process()
        }
    }

    /**
     * Removes the files from both backing collections, then drops any group whose list became
     * empty; the explicit iterator lets entries be removed during the loop without a
     * ConcurrentModificationException.
     */
    fun removeFiles(files: ArrayList<FileData>) {
        this@FileRecentActivity.files.removeAll(files.toSet())
        for ((_, list) in folderMap) {
            list.removeAll(files.toSet())
        }
        val it = folderMap.iterator()
        while (it.hasNext()) {
            val entry = it.next()
            if (entry.value.isEmpty()) {
                it.remove()
            }
        }
    }

    /**
     * In list mode it notifies only the file rows whose FileData is in files; indexOf returns the
     * first matching position. The grouped mode does a full refresh and then also notifies groups
     * that have no files left.
     */
    fun updateAfterChange(files: List<FileData>) {
        if (viewMode == "list") {
            val newItems = currentItems()
            val changedIndexes = SelectionSet<Int>(0)
            newItems.forEach {
                if (it is CategoryContentItem && files.contains(it.fileInfo)) {
                    changedIndexes.add(newItems.indexOf(it))
                }
            }
            adapter.notifyItemsChanged(changedIndexes.toList())
        } else {
            adapter.notifyDataSetChanged()
            val newItems = currentItems()
            val changedIndexes = SelectionSet<Int>(0)
            newItems.forEach {
                if (it is RecentContentDelegate && it.files.isEmpty()) {
                    changedIndexes.add(newItems.indexOf(it))
                }
            }
            adapter.notifyItemsChanged(changedIndexes.toList())
        }
        loadingState.value = false
        // The first two rows are always the placeholder and the option header, so a count of 2
        // means no content: for example, 2 headers plus 1 file gives 3, which hides the empty
        // view.
        val count = adapter.items.size
        // Visibility changes are posted, so they run on a later main-thread pass rather than
        // during this call.
        binding.containerEmptyData.post(Runnable {
            binding.containerEmptyData.visibility = if (count <= 2) View.VISIBLE else View.GONE
        })
        binding.recFiles.post(Runnable {
            binding.recFiles.visibility = if (count == 0) View.GONE else View.VISIBLE
        })
    }

    /**
     * Deselecting stores null rather than false, which matches the null reset in updateItems.
     */
    fun selectAll(boolean: Boolean?) {
        currentItems().forEach {
            if (it is CategoryContentItem) {
                it.fileInfo.select = boolean
                if (boolean == true) {
                    selectedFiles.add(it.fileInfo)
                } else {
                    selectedFiles.remove(it.fileInfo)
                }
            }
        }
        adapter.notifyDataSetChanged()
    }

    fun changeSelectAll(checked: Boolean) {
        selectAllState.value = checked
        // The value was assigned on the line above, so the unwrap cannot see null; unchecking maps
        // to null.
        selectAll(if (selectAllState.value!!) true else null)
        updateDeleteVisibility()
        // Leaving the "all selected" state sets browsing back to true.
        if (!allFilesSelected()) {
            browsing.value = true
        }
    }

    /**
     * A given file is deleted alone; otherwise the selection is copied into a new list, so the
     * dialog gets a snapshot. It does nothing when there is neither a file nor a selection.
     */
    fun deleteFile (file: FileData?) {
        if (file == null && selectedFiles.isEmpty()) {
            return
        }
        val dialog = MiscUtils.showDeleteDialog(this)
        dialog.showFileSummary(file?.let { arrayListOf(it) } ?: ArrayList(selectedFiles))
        dialog.callback = actionListener
    }

    /**
     * Every rebuild resets each FileData.select to null, which clears the shown selection but does
     * not empty selectedFiles.
     */
    fun updateItems() {
        val items = arrayListOf<ListItem>()
        items.add(PlaceholderDelegate(this))
        items.add(CategoryOptionItem(this, title).apply {
            listener = selectListener
        })
        if (viewMode == "list") {
            if (files.isNotEmpty()) {
                binding.containerEmptyData.visibility = View.GONE
                files.forEach {
                    it.select = null
                    it.displayType = "list"
                    val item = CategoryContentItem(this, it)
                    item.callback = fileSelectListener
                    items.add(item)
                }
            } else {
                binding.containerEmptyData.visibility = View.VISIBLE
            }
        } else {
            if (folderMap.size > 0) {
                binding.containerEmptyData.visibility = View.GONE
                // The lambda parameters title and files shadow the activity fields of the same
                // names.
                folderMap.forEach { (title, files) ->
                    files.forEach {
                        it.select = null
                        it.displayType = "list"
                    }
                    // Files inside groups are also given the "list" display type.
                    val item = RecentContentDelegate(this, title, files)
                    item.clickCallback = folderSelectListener
                    items.add(item)
                }
            } else {
                binding.containerEmptyData.visibility = View.VISIBLE
            }
        }
        adapter.setItems(items)
    }

    fun toggleSelectAll(checked: Boolean) = changeSelectAll(checked)

    companion object {
        val launcher get() = this

        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, FileRecentActivity::class.java))
        }

        fun updateItems(activity: FileRecentActivity) = activity.updateItems()

        fun openRecentFile(activity: FileRecentActivity, fileInfo: FileData) = openFile(activity, fileInfo)

        // A path that no longer exists produces a toast and goes through deleteFiles, the same
        // path a user deletion takes. Otherwise the FileData is sent under the "file_data" extra,
        // which the putExtra overload only accepts if FileData is Parcelable or Serializable.
        fun openFile(activity: FileRecentActivity, fileInfo: FileData) {
            if (!File(fileInfo.path).exists()) {
                val errorMsg = activity.getString(R.string.toast_file_not_exists)
                Toast.makeText(activity, errorMsg, Toast.LENGTH_SHORT).show()
                activity.deleteFiles(arrayListOf(fileInfo))
            } else {
                val intent = Intent(activity, FilePropertiesActivity::class.java)
                intent.putExtra("file_data", fileInfo)
                activity.launcher.launch(intent)
            }
        }
    }

}
