/*
 * Lists the files of one directory (the download folder when the "file_download" extra is true,
 * otherwise external storage) in a single-column RecyclerView and lets the user go up with Back,
 * select files and delete them. onCreate picks the starting path, wires the LiveData observers and
 * click handlers, and calls loadDirectory, which rebuilds the adapter and resets selection. The
 * activity's fields hold the shared state: currentPath, selectedFiles and the
 * browsing/selectMode/loading LiveData. Deleting sets loading, runs MediaUtils.deleteFiles on the
 * IO dispatcher, and removeFiles later drops the matching rows and clears loading.
 */
package conm.file.box.ui

import com.bumptech.glide.AppGlobals
import app.filebox.action.ActivityEventHandler
import action.ArrangeListener
import app.filebox.action.FileActionHandler
import app.filebox.action.FileDownloadCallback
import app.filebox.action.MiscUtils
import app.filebox.action.ObserverFunctionAdapter
import app.filebox.action.ScrollVisibilityTask
import listadapter.FileListAdapter
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.recyclerview.widget.ScrollTitleListener
import app.category.DownloadOptionDelegate
import app.category.FileCategoryItem
import app.category.PlaceholderDelegate
import app.cleaner.MediaUtils
import collection.SelectionSet
import com.file.manager.toolbox.spfiles.R
import databinding.ActivityFileCategoryBinding
import com.ironsource.zu
import activity.contract.IntentInputContract
import app.eventbus.SubscriberActivity
import files.FileData
import files.StoragePaths
import listitem.ListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.task.ActionRunnable
import utils.ActivityUtils
import java.io.File
import java.util.Collections

class FileDownloadActivity : SubscriberActivity() {

    lateinit var binding: ActivityFileCategoryBinding
    /**
     * Cancelled in onDestroy, so the IO delete started by deleteFiles and the empty-state launch
     * in onCreate do not outlive the activity.
     */
    val scope = MainScope()
    val adapter = FileListAdapter()
    val browsing = MutableLiveData(true)
    val selectMode = MutableLiveData(false)
    val loading = MutableLiveData(false)
    /**
     * Passed to MediaUtils.listMediaFiles on every loadDirectory call.
     */
    var sortOrder = "list"
    var layoutManager: StaggeredGridLayoutManager? = null
    /**
     * Filled and emptied by setAllChecked; showPopup deletes a copy of it when no single file is
     * given.
     */
    val selectedFiles = SelectionSet<FileData>(0)
    var scrollOffset = 0
    var pageTitle = ""
    var fromDownloads = false
    /**
     * Starts at external storage; onCreate switches it to the download folder for the downloads
     * page, and navigateUp trims it one segment at a time.
     */
    var currentPath: String = StoragePaths.externalStoragePath
    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity reaches STARTED.
     */
    val propertiesLauncher = registerForActivityResult(IntentInputContract(), zu(this, 9))
    val folderListener = FileActionHandler(this, 0)
    val checkListener = ActivityEventHandler(this, 1)
    val pickListener = ActivityEventHandler(this, 3)

    companion object {
        // A file that no longer exists on disk gets a toast and goes through deleteFiles, the same
        // path as a user deletion, so its row is removed; otherwise the properties screen opens
        // with the FileData under "file_data".
        @JvmStatic
        fun openFile(context: FileDownloadActivity, fileData: FileData) {

            // 检查文件是否存在
            if (!File(fileData.path).exists()) {
                val text = context.getString(R.string.toast_file_not_exists)
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
                context.deleteFiles(arrayListOf(fileData))
                return
            }

            // 启动详情activity
            val intent =
                Intent(context, FilePropertiesActivity::class.java).apply {
                    putExtra("file_data", fileData)
                }
            context.propertiesLauncher.launch(intent)
        }
    }

    /**
     * Only file rows count, so the placeholder and header rows are skipped. select is nullable,
     * and null counts as not selected. A listing with no file rows returns true.
     */
    fun isAllSelected() = getItems().all { item ->
        item !is FileCategoryItem || item.data.select == true
    }

    fun updateBottomBar() {
        val count = selectedFiles.count
        // The delete bar is shown only while at least one file is selected.
        binding.containerDelete.visibility = if (count > 0) View.VISIBLE else View.GONE
    }

    fun deleteFiles(files: ArrayList<FileData>) {
        // Set on the main thread before the IO launch, so the loading observer fires before
        // deletion starts.
        loading.value = true
        val callback = FileDownloadCallback(this, 0)
        scope.launch(Dispatchers.IO) {
            MediaUtils.deleteFiles(files, callback)
        }
    }

    fun getItems(): List<ListItem> {
        // Gives callers a read-only view of the adapter's items; if the cast yields null, an empty
        // list is returned instead.
        val immutableList = Collections.unmodifiableList(adapter.items) as? List<ListItem>
        return immutableList ?: ArrayList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFileCategoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ActivityUtils.fitStatusBar(this, binding.containerNavi)
        // Fails fast here, before the status bar colour is read from this context.
        val appContext = AppGlobals.emLibraryContext
            ?: throw IllegalArgumentException("EMLibrary\u672a\u521d\u59cb\u5316")
        window.statusBarColor = appContext.getColor(R.color.page_main_color)
        fromDownloads = intent.getBooleanExtra("file_download", false)
        if (fromDownloads) {
            currentPath = StoragePaths.downloadDir
        }
        // pageTitle feeds the title, the empty-state text and the header row built in
        // loadDirectory.
        pageTitle = getString(
            if (fromDownloads) {
                R.string.text_downloads
            } else {
                R.string.text_internal_storage
            },
        )

        // A span count of 1 with vertical orientation gives a plain one-column list.
        layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        val recycler = binding.recFiles
        recycler.setHasFixedSize(true)
        recycler.adapter = adapter
        recycler.animation = null
        recycler.layoutManager = layoutManager!!
        browsing.observe(this, ObserverFunctionAdapter(5, FileDownloadCallback(this, 1)))
        selectMode.observe(this, ObserverFunctionAdapter(5, FileDownloadCallback(this, 2)))

        // loading状态监听
        loading.observe(this, ObserverFunctionAdapter(5, FileDownloadCallback(this, 3)))
        binding.tvEmptyData.text = String.format("No " + pageTitle + " file")
        binding.tvTitle.text = pageTitle
        val directory = File(currentPath)
        // A missing directory only shows the empty state; loadDirectory is not called, so the
        // adapter stays empty.
        if (!directory.exists()) {
            scope.launch {
                // nothing to list: show the empty state
                binding.containerEmptyData.visibility = View.VISIBLE
            }
        } else {
            loadDirectory(directory)
        }
        binding.recFiles.addOnScrollListener(ScrollTitleListener(this, 6))
        binding.ivBack.setOnClickListener(ArrangeListener(this, 0))
        binding.tvSelectAll.setOnClickListener(ArrangeListener(this, 1))
        binding.ivSearch.setOnClickListener(ArrangeListener(this, 2))
        binding.containerDelete.setOnClickListener(ArrangeListener(this, 3))
    }

    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // navigateUp returns true at the root, letting the default Back handling run; false
            // means it moved up a level, so the event is consumed.
            val handled = navigateUp()
            if (handled) return super.onKeyDown(keyCode, event)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Stops at the download folder on the downloads page and at external storage otherwise.
     * Example: "/x/Download/a" becomes "/x/Download" and that folder is reloaded.
     */
    fun navigateUp(): Boolean {
        if (fromDownloads && currentPath == StoragePaths.downloadDir) {
            return true
        }
        if (currentPath == StoragePaths.externalStoragePath) return true
        currentPath = currentPath.substringBeforeLast("/")
        loadDirectory(File(currentPath))
        return false
    }

    fun showPopup(data: FileData?) {
        val selected = selectedFiles
        // A null data means "delete the selection"; with nothing selected, no dialog is shown.
        if (data == null && selected.isEmpty()) return
        val dialog = MiscUtils.showDeleteDialog(this)
        dialog.showFileSummary(if (data == null) ArrayList(selected) else arrayListOf(data))
        dialog.callback = pickListener
    }

    /**
     * true checks every file row and adds it to selectedFiles. false or null stores that value and
     * removes the row. Non-file rows are untouched, and every row is then redrawn.
     */
    fun setAllChecked(value: Boolean?) {
        getItems().forEach { item ->
            if (item is FileCategoryItem) {
                item.data.select = value
                if (value == true) {
                    selectedFiles.add(item.data)
                } else {
                    selectedFiles.remove(item.data)
                }
            }
        }
        adapter.notifyDataSetChanged()
    }

    fun loadFiles(dir: File) = loadDirectory(dir)

    fun loadDirectory(dir: File) {
        // A new listing starts out of select mode with nothing selected, so a delete reaches only
        // files it shows.
        setSelectMode(false)
        val items = mutableListOf<ListItem>()
        // Row order is placeholder, header, then one row per file.
        items.add(PlaceholderDelegate(this))
        val header = DownloadOptionDelegate(this, pageTitle, dir.path)
        header.optionListener = folderListener
        items.add(header)
        val files = MediaUtils.listMediaFiles(dir, sortOrder)
        if (files.isNotEmpty()) {
            binding.containerEmptyData.visibility = View.GONE
            for (data in files) {
                // null marks each file as neither checked nor unchecked, the same value
                // setSelectMode(false) writes.
                data.select = null
                val category = FileCategoryItem(this, data, scope)
                category.holder = checkListener
                items.add(category)
            }
        } else {
            binding.containerEmptyData.visibility = View.VISIBLE
        }
        adapter.replaceItems(items)
        // Posted so that it runs after the RecyclerView has processed the new items.
        binding.recFiles.post(ActionRunnable(this, 24))
    }

    fun setSelectMode(enable: Boolean) {
        selectMode.value = enable
        // takeIf turns false into null: entering select mode checks every file row, and leaving it
        // clears every flag to null.
        setAllChecked(selectMode.value!!.takeIf { it })
        updateBottomBar()
        // browsing is forced back to true unless every file row is checked. An empty listing
        // counts as all selected, so browsing is left as it is.
        if (!isAllSelected()) {
            browsing.value = true
        }
    }

    fun removeFiles(files: List<FileData>) {
        val removeSet = SelectionSet<Int>(0)
        val items = getItems()
        // indexOf returns the position of the first equal item, so duplicate equal rows would map
        // to a single position.
        items.forEach { item ->
            if (item is FileCategoryItem && files.contains(item.data)) {
                removeSet.add(items.indexOf(item))
            }
        }
        adapter.removePositions(removeSet.toList())
        loading.value = false
        val count = adapter.items.size
        // Both tasks get the item count left after removal, so they can decide visibility from
        // what remains.
        binding.containerEmptyData.post(ScrollVisibilityTask(this, count, 0))
        binding.recFiles.post(ScrollVisibilityTask(this, count, 1))
    }
}
