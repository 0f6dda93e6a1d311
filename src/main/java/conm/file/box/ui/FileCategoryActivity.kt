/*
 * Shows the files of one media category, named by the intent extra "file_category", as a list that
 * starts with a total-size header, and lets the user select and delete them. onCreate binds the
 * views by hand, queries the category's files and fills the adapter with a CategoryHeadItem, a
 * CategoryOptionItem and then one CategoryContentItem per file. The flags browsing, selectionMode
 * and isBusy are each observed and passed to their own ComponentHandler. For deletion,
 * performOperation passes its targets to a delete dialog wired to deleteCallback, deleteFiles sets
 * isBusy and runs RemoveFilesJob on the IO dispatcher, and removeFiles shrinks the header size,
 * drops the rows and clears isBusy.
 */
package conm.file.box.ui

import com.bumptech.glide.AppGlobals
import androidx.viewbinding.ViewBindings
import app.filebox.action.ActivityEventHandler
import action.ComponentHandler
import app.filebox.action.MiscUtils
import app.filebox.action.FileActionHandler
import app.filebox.action.FileCategoryClickListener
import action.ListStateUpdater
import listadapter.FileListAdapter
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.recyclerview.widget.ScrollTitleListener
import app.eventbus.SubscriberActivity
import app.category.CategoryContentItem
import app.category.CategoryHeadItem
import app.category.CategoryOptionItem
import com.file.manager.toolbox.spfiles.R
import com.ironsource.zu
import activity.contract.IntentInputContract
import databinding.ActivityFileCategoryBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.cleaner.RemoveFilesJob
import app.cleaner.MediaUtils
import files.FileData
import listitem.ListItem
import collection.SelectionSet
import utils.ActivityUtils
import java.io.File
import java.util.ArrayList
import java.util.Collections

/**
 * Shared state: selectedFiles and each file's select flag are kept in step by setAllSelected, and
 * updateBottomBar reads the set's count.
 */
class FileCategoryActivity : SubscriberActivity() {

    lateinit var binding: ActivityFileCategoryBinding
    var layoutManager: StaggeredGridLayoutManager? = null
    var scrollOffset = 0
    val mainScope = MainScope()
    val adapter = FileListAdapter()
    val browsing = MutableLiveData(true)
    val selectionMode = MutableLiveData(false)

    val isBusy = MutableLiveData(false)

    /**
     * 文件列表显示模式
     */
    var viewMode: String = "list"
    /**
     * Files currently chosen for a bulk delete; performOperation copies it when no single file is
     * given.
     */
    val selectedFiles = SelectionSet<FileData>(0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent because the root is set directly with setContentView below.
        val view = layoutInflater.inflate(R.layout.activity_file_category, null, false)

        // 绑定布局中的视图，缺少必需视图时抛出异常
        fun missingView(id: Int): Nothing = throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(id)
        )

        // Each required child is looked up by ID, and a missing one fails fast with an exception
        // naming the resource.
        val containerDelete = ViewBindings.findChildViewById(view, R.id.container_delete) as FrameLayout?
            ?: missingView(R.id.container_delete)
        val containerEmptyData = ViewBindings.findChildViewById(view, R.id.container_empty_data) as LinearLayout?
            ?: missingView(R.id.container_empty_data)
        val containerNavi = ViewBindings.findChildViewById(view, R.id.container_navi) as FrameLayout?
            ?: missingView(R.id.container_navi)
        val ivBack = ViewBindings.findChildViewById(view, R.id.iv_back) as ImageView?
            ?: missingView(R.id.iv_back)
        val ivSearch = ViewBindings.findChildViewById(view, R.id.iv_search) as ImageView?
            ?: missingView(R.id.iv_search)
        val loadingView = ViewBindings.findChildViewById(view, R.id.loading_view) as FrameLayout?
            ?: missingView(R.id.loading_view)
        val recFiles = ViewBindings.findChildViewById(view, R.id.rec_files) as RecyclerView?
            ?: missingView(R.id.rec_files)
        val tvEmptyData = ViewBindings.findChildViewById(view, R.id.tv_empty_data) as TextView?
            ?: missingView(R.id.tv_empty_data)
        val tvSelectAll = ViewBindings.findChildViewById(view, R.id.tv_select_all) as TextView?
            ?: missingView(R.id.tv_select_all)
        val tvTitle = ViewBindings.findChildViewById(view, R.id.tv_title) as TextView?
            ?: missingView(R.id.tv_title)

        val root = view as ConstraintLayout
        binding = ActivityFileCategoryBinding(
            root, containerDelete, containerEmptyData, containerNavi, ivBack, ivSearch,
            loadingView, recFiles, tvEmptyData, tvSelectAll, tvTitle, 0
        )
        setContentView(root)
        ActivityUtils.fitStatusBar(this, binding.containerNavi)

        // Throws if AppGlobals.emLibraryContext is still null, so that context must be set up
        // before this screen opens.
        window.statusBarColor =
            AppGlobals.emLibraryContext?.getColor(R.color.page_main_color)
                ?: throw IllegalArgumentException("EMLibrary\u672a\u521d\u59cb\u5316")

        // 初始化 RecyclerView 布局管理器
        layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)

        // 初始化 RecyclerView
        binding.recFiles.apply {
            setHasFixedSize(true)

            adapter = this@FileCategoryActivity.adapter
            setAnimation(null)
            // The field was assigned just above, so the non-null assertion holds here.
            layoutManager = this@FileCategoryActivity.layoutManager!!
        }

        val loadingHandler = ComponentHandler(this, 1)
        browsing.observe(
            this,
            Observer {
                loadingHandler(it)
            }
        )

        val selectionHandler = ComponentHandler(this, 2)
        selectionMode.observe(
            this,
            Observer {
                selectionHandler(it)
            }
        )

        val busyHandler = ComponentHandler(this, 3)
        isBusy.observe(
            this,
            Observer {
                busyHandler(it)
            }
        )

        // Without the extra nothing is queried, so the adapter stays empty and the title keeps its
        // layout value.
        val category = intent.getStringExtra("file_category")
        if (category != null) {
            val fileList = MediaUtils.queryMediaByType(category)

            // 空文件时显示
            binding.tvEmptyData.text = "No $category found".format()
            binding.tvTitle.text = category

            val fileDataList = mutableListOf<ListItem>()

            // The header shows the sum of all file sizes, e.g. files of 2000 and 3000 bytes give
            // 5000.
            var totalSize: Long = 0
            fileList.forEach {
                totalSize += it.size
            }

            fileDataList.add(CategoryHeadItem(this, category, totalSize))
            val cateTitle = "$category Files".format()
            val categoryTypeItem = CategoryOptionItem(
                this,
                cateTitle
            ).apply {
                listener = headerClickListener
            }
            fileDataList.add(categoryTypeItem)

            // The header and option rows are added even when the query returns nothing, so the
            // adapter is never empty here and only the empty-data container signals "no files".
            if (fileList.isNotEmpty()) {
                binding.containerEmptyData.visibility = View.GONE
                fileList.forEach {
                    // Each file starts unselected (null) and in list display before it is wrapped
                    // in a row, whatever state the query left on it.
                    it.select = null
                    it.displayType = "list"
                    val categoryContentItem = CategoryContentItem(this, it)
                    categoryContentItem.apply {
                        callback = itemClickListener
                    }
                    fileDataList.add(categoryContentItem)
                }
            } else {
                binding.containerEmptyData.visibility = View.VISIBLE
            }

            adapter.setItems(fileDataList)
        }

        binding.recFiles.addOnScrollListener(
            ScrollTitleListener(
                this@FileCategoryActivity,
                5
            )
        )

        // 事件监听器
        binding.ivBack.setOnClickListener(FileCategoryClickListener(this, 0))
        binding.tvSelectAll.setOnClickListener(FileCategoryClickListener(this, 1))
        binding.ivSearch.setOnClickListener(FileCategoryClickListener(this, 2))
        binding.containerDelete.setOnClickListener(FileCategoryClickListener(this, 3))
    }

    /**
     * Cancelling the scope also cancels any deleteFiles coroutine still running, so it cannot post
     * results to a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        mainScope.cancel()
    }

    /**
     * 文件属性页启动器
     */
    val propertiesLauncher = registerForActivityResult(
        IntentInputContract(),
        zu(this, 8)
    )

    /**
     * 头部点击监听器
     */
    val headerClickListener = ActivityEventHandler(this, 1)


    /**
     * 单个文件项点击监听器
     */
    val itemClickListener = FileActionHandler(this, 1)

    companion object {
        const val DEFAULT_MODE = 0

        /**
         * 打开文件属性页
         */
        fun openFile(
            activity: FileCategoryActivity,
            fileData: FileData
        ) {
            // 检查物理文件是否存在
            if (!File(fileData.path).exists()) {
                val toastText =
                    activity.getString(R.string.toast_file_not_exists)
                Toast.makeText(activity, toastText, Toast.LENGTH_SHORT).show()
                activity.deleteFiles(arrayListOf(fileData))
                return
            }
            val intent = Intent(activity, FilePropertiesActivity::class.java).apply {
                putExtra("file_data", fileData)
            }
            activity.propertiesLauncher.launch(intent)
        }

    }

    /**
     * 删除回调逻辑处理器
     */
    val deleteCallback = ActivityEventHandler(this, 2)

    /**
     * A null fileData means a bulk delete of the current selection; with nothing selected there is
     * nothing to confirm and the method returns.
     */
    fun performOperation(fileData: FileData?) {
        val currentSelected = selectedFiles
        if (fileData == null && currentSelected.isEmpty()) return

        var dialog = MiscUtils.showDeleteDialog(this)
        val list = if (fileData == null) {
            // The selection is copied so the list shown in the dialog does not change if the
            // selection changes while the dialog is open.
            ArrayList(currentSelected)
        } else {
            arrayListOf(fileData)
        }
        dialog.showFileSummary(list)
        dialog.callback = deleteCallback
    }

    /**
     * 删除文件
     */
    fun deleteFiles(fileStack: ArrayList<FileData>) {
        // isBusy is set before the job starts; removeFiles is the step that sets it back to false.
        isBusy.value = true
        val callback = ComponentHandler(this, 0)
        mainScope.launch(Dispatchers.IO) { RemoveFilesJob(fileStack, callback).process() }
    }

    fun getItems(): List<ListItem> {
        // Gives callers a read-only view of the adapter's rows and falls back to an empty list if
        // the cast fails.
        return Collections.unmodifiableList(
            adapter.items
        ) as? List<ListItem> ?: ArrayList()
    }

    /**
     * Uses the type of each row, not its position, to find the rows to drop and the header to
     * update.
     */
    fun removeFiles(files: List<FileData>) {
        val indices = SelectionSet<Int>(0)
        val items = getItems()
        var index = -1
        var categoryHeadItem: ListItem? = null

        // 收集要删除的索引并找到文件组头部
        items.forEach { item ->
            if (item is CategoryContentItem && files.contains(item.fileInfo)) {
                // indexOf returns the first matching position, which equals this row's position as
                // long as the same item is not in the list twice.
                indices.add(items.indexOf(item))
            }
            if (item is CategoryHeadItem) {
                index = items.indexOf(item)
                categoryHeadItem = item
            }
        }

        // 更新文件组头部
        if (index != -1) {
            val headItem = categoryHeadItem!! as CategoryHeadItem
            val totalSize = headItem.sizeBytes
            // Subtracts the size of every file passed in, found in the list or not, e.g. a
            // 5000-byte header minus files of 1200 and 800 bytes becomes 3000.
            val deletedFileSize = files.sumOf { it.size }
            headItem.sizeBytes = totalSize - deletedFileSize
            adapter.notifyItemChanged(index)
        }

        // 移除已删除的列表项
        adapter.updateSelection(
            indices.toList()
        )
        // 删除完成时
        isBusy.value = false
        // The count is read after the rows are removed, so both posted updaters see the remaining
        // number of rows.
        val i = adapter.items.size
        binding.containerEmptyData.post(ListStateUpdater(this, i, 0))
        binding.recFiles.post(ListStateUpdater(this, i, 1))
    }


    /**
     * 全选
     */
    fun setAllSelected(
        state: Boolean?
    ) {
        // true adds each file to selectedFiles, while false or null removes it, so null clears the
        // selection as well as the select flags.
        getItems().forEach { item ->
            if (item is CategoryContentItem) {
                val fileInfo = item.fileInfo
                fileInfo.select = state
                val isAdd = (state == true)

                if (isAdd) {
                    selectedFiles.add(item.fileInfo)
                } else {
                    selectedFiles.remove(item.fileInfo)
                }
            }
        }
        // A full refresh, because every content row may have changed its selected state.
        adapter.notifyDataSetChanged()
    }

    /**
     * 设置当前页面选择模式
     */
    fun setSelectionMode(
        mode: Boolean
    ) {
        selectionMode.value = mode
        // Entering selection mode selects every file; leaving it sets select to null and so clears
        // the selection.
        val selectedState = if (selectionMode.value!!) true else null
        setAllSelected(selectedState)
        updateBottomBar()
        // When the mode is left, isAllSelected is false as long as at least one file is listed, so
        // browsing is turned back on; with no files it returns true and browsing is left as it
        // was.
        if (!isAllSelected()) {
            browsing.value = true
        }
    }

    /**
     * 是否全部选中
     */
    fun isAllSelected(): Boolean {
        // Returns true when there are no content rows, because no file is found unselected.
        var allSelected = true
        getItems().forEach {
            if (it is CategoryContentItem) {
                val fileInfo = it.fileInfo
                if (fileInfo.select != true) {
                    allSelected = false
                }
            }

        }
        return allSelected
    }

    /**
     * 更新底部操作栏
     */
    fun updateBottomBar() {
        // The delete bar is shown only while at least one file is in selectedFiles.
        binding.containerDelete.visibility = if (selectedFiles.count > 0) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
