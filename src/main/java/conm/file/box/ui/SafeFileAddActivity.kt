/*
 * Shows a browsable list of media files for one folder, starting at the external storage root,
 * with a bottom bar that appears while anything is selected. onCreate binds the views, styles them
 * and sets up the RecyclerView. It then either loads the start folder or, if that folder is
 * missing, launches a coroutine on the activity's scope. loadDirectory rebuilds the adapter's
 * whole list on every folder change. selectionSet is the shared selection state: updateBottomBar
 * reads it, and navigateUp clears it before walking one path segment up, which is also what the
 * back key does.
 */
package conm.file.box.ui

import com.bumptech.glide.AppGlobals
import androidx.viewbinding.ViewBindings
import app.filebox.action.ActivityEventHandler
import app.filebox.action.FileActionHandler
import app.filebox.action.MiscUtils
import app.filebox.action.ObserverFunctionAdapter
import app.filebox.action.SafeFileAddClickListener
import app.filebox.action.SafeFileAddHandler
import app.filebox.action.SafeFileAddVisibilityRunnable
import app.filebox.action.ToastAndFinishCoroutine
import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.eventbus.SubscriberActivity
import app.category.DownloadOptionDelegate
import app.category.PlaceholderDelegate
import app.category.SafeFileAddItem
import app.cleaner.MediaUtils
import com.file.manager.toolbox.spfiles.R
import databinding.SafeFileAddBinding
import listadapter.FileListAdapter
import java.io.File
import java.util.Collections
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import listeners.NoOpClickListener
import collection.SelectionSet
import app.installation.VersatileHolder
import files.FileData
import files.StoragePaths
import utils.ActivityUtils

class SafeFileAddActivity : SubscriberActivity() {

    /**
     * Runs on the main thread and is cancelled in onDestroy, so coroutines launched here or passed
     * to each SafeFileAddItem stop with the activity.
     */
    val scope = MainScope()

    /**
     * Only navigateUp changes this in the shown code, and it compares against the same root path
     * to tell when it can go no higher.
     */
    var currentPath: String = StoragePaths.externalStoragePath
    /**
     * Filled from a string resource in onCreate before the first loadDirectory call, because each
     * DownloadOptionDelegate receives the value current at build time.
     */
    private var title: String = ""

    // 绑定视图
    lateinit var binding: SafeFileAddBinding
    // 适配器
    val adapter = FileListAdapter()

    // 选择集合管理器
    val selectionSet = SelectionSet<FileData>(0)

    // 加载状态
    val loadingState = MutableLiveData(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_safe_file_add, null, false)
        // Returning Nothing lets every elvis branch below type-check as the non-null view, and the
        // message names the missing id's resource.
        fun missingView(id: Int): Nothing = throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(id)
        )
        val btnDelete = ViewBindings.findChildViewById(view, R.id.btn_delete) as TextView? ?: missingView(R.id.btn_delete)
        val containerBottomBtn = ViewBindings.findChildViewById(view, R.id.container_bottom_btn) as FrameLayout?
            ?: missingView(R.id.container_bottom_btn)
        val containerEmptyData = ViewBindings.findChildViewById(view, R.id.container_empty_data) as LinearLayout?
            ?: missingView(R.id.container_empty_data)
        val containerNavi = ViewBindings.findChildViewById(view, R.id.container_navi) as FrameLayout? ?: missingView(R.id.container_navi)
        val ivBack = ViewBindings.findChildViewById(view, R.id.iv_back) as ImageView? ?: missingView(R.id.iv_back)
        val loadingView = ViewBindings.findChildViewById(view, R.id.loading_view) as FrameLayout? ?: missingView(R.id.loading_view)
        val recFiles = ViewBindings.findChildViewById(view, R.id.rec_files) as RecyclerView? ?: missingView(R.id.rec_files)
        val tvEmptyData = ViewBindings.findChildViewById(view, R.id.tv_empty_data) as TextView? ?: missingView(R.id.tv_empty_data)
        // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
        val root = view as ConstraintLayout
        binding = SafeFileAddBinding(
            root, btnDelete, containerBottomBtn, containerEmptyData, containerNavi, ivBack, loadingView,
            recFiles, tvEmptyData
        )
        setContentView(root)
        ActivityUtils.fitStatusAndNavigationBar(this, binding.containerNavi)
        // Creation throws IllegalArgumentException unless AppGlobals.emLibraryContext is set beforehand.
        val context: Context = AppGlobals.emLibraryContext ?: throw IllegalArgumentException("EMLibrary\u672a\u521d\u59cb\u5316")
        window.statusBarColor = context.getColor(R.color.page_main_color)

        // 设置删除按钮的样式
        VersatileHolder.forView(binding.btnDelete).apply {
            setCornerRadius(24f)
            setStrokeWidthOneDp()
            setErrorColor()
        }

        // 设置列表控件
        binding.recFiles.apply {
            // Fixed size lets the RecyclerView skip relayout of itself when adapter contents
            // change, and clearing the animation removes any view animation on the list.
            setHasFixedSize(true)
            adapter = this@SafeFileAddActivity.adapter
            animation = null
            layoutManager = LinearLayoutManager(this@SafeFileAddActivity)
        }

        // 加载状态观察者
        loadingState.observe(this, ObserverFunctionAdapter(10, SafeFileAddHandler(this, 1)))

        title = getString(R.string.text_file_add)
        val folder = File(currentPath)
        // When the start folder does not exist no list is built, so the adapter stays empty.
        if (!folder.exists()) {
            scope.launch { ToastAndFinishCoroutine(this@SafeFileAddActivity).invoke() }
        } else {
            // 初始加载
            loadDirectory(folder)
        }

        // 设置点击事件
        binding.ivBack.setOnClickListener(SafeFileAddClickListener(this, 0))
        binding.btnDelete.setOnClickListener(SafeFileAddClickListener(this, 1))
        // Setting a listener makes the loading view clickable, so touches on it are consumed
        // instead of reaching the views beneath.
        binding.loadingView.setOnClickListener(NoOpClickListener(6))
    }

    /**
     * Each call replaces the list wholesale. The first two entries are always the placeholder and
     * the option delegate, so file rows start at index 2. Three media files give five entries. An
     * empty folder gives two entries plus the visible empty view.
     */
    fun loadDirectory(folder: File) {
        val categories = mutableListOf<Any>().apply {
            add(PlaceholderDelegate(this@SafeFileAddActivity))

            add(DownloadOptionDelegate(this@SafeFileAddActivity, title, folder.path).apply {
                isListLayout = true
                optionListener = onSelectCallback
            })
        }
        val files = MediaUtils.listMediaFiles(folder, "list")
        val showPrivateVault = files.isNotEmpty()
        if (showPrivateVault) {
            binding.containerEmptyData.visibility = View.GONE
            files.forEach { item ->
                item.select = false
                SafeFileAddItem(this, item, scope).apply {
                    holder = onItemClickCallback
                }.also {
                    categories.add(it)
                }
            }
        } else {
            binding.containerEmptyData.visibility = View.VISIBLE
        }
        adapter.submit(categories)
    }

    /**
     * Property initializers run at construction, before onCreate, so these are ready when onCreate
     * first calls loadDirectory.
     */
    val onSelectCallback = FileActionHandler(this, 1)
    val onItemClickCallback = ActivityEventHandler(this, 1)

    companion object {
        @JvmField
        val launcher = MiscUtils(1, 0)

        // 清空选择
        @JvmStatic
        fun clearSelection(activity: SafeFileAddActivity) = with(activity) {
            // If the cast fails, the loop runs over an empty list and only the full redraw below
            // happens.
            val items = (Collections.unmodifiableList(adapter.items) as? List<Any?>) ?: ArrayList()
            items.forEach { item ->
                if (item is SafeFileAddItem) {
                    item.fileData.select = false
                }
            }
            // Redraws every row, since any number of rows may have changed flag.
            adapter.notifyDataSetChanged()
        }

        // 找出列表中属于给定文件的项的位置并交给适配器处理
        @JvmStatic
        fun selectByFiles(activity: SafeFileAddActivity, selectFiles: List<FileData>) = with(activity) {
            // Positions are indexes into the adapter's items, headers included. With items
            // [placeholder, option, A, B, C] and selectFiles [C, A], positions 2 and 4 are added.
            // indexOf returns the first equal item, so a repeated entry maps to its first index.
            val positions = SelectionSet<Int>(0)
            val items = (Collections.unmodifiableList(adapter.items) as? List<Any?>) ?: ArrayList()
            items.forEach { model ->
                if (model is SafeFileAddItem && selectFiles.contains(model.fileData)) {
                    positions.add(items.indexOf(model))
                }
            }
            adapter.updateSelection(positions.toList())
            // Setting false triggers the loadingState observer registered in onCreate.
            loadingState.value = false

            // The count includes the two header entries, so it is never below 2 after a
            // loadDirectory.
            val itemCount = adapter.items.size
            binding.containerEmptyData.post(SafeFileAddVisibilityRunnable(this, itemCount, 0))
            binding.recFiles.post(SafeFileAddVisibilityRunnable(this, itemCount, 1))
        }
    }

    // Folder changes drop the old folder's selection, as navigateUp does.
    val fileList get() = selectionSet
    val fileItems get() = selectionSet
    /**
     * Both helpers are aliases, so callers reach the same bottom-bar and reload logic.
     */
    fun refreshList() = updateBottomBar()
    fun loadFiles(folder: File) = loadDirectory(folder)

    // 根据选中项数量更新底部栏的显示状态
    fun updateBottomBar() {
        // The bar shows only while at least one entry is selected, and a zero count hides it.
        binding.containerBottomBtn.visibility = when (selectionSet.size > 0) {
            true -> View.VISIBLE
            else -> View.GONE
        }
    }

    // 已处于根目录时返回 true
    fun navigateUp(): Boolean {
        // Returning true at the root tells onKeyDown to let the superclass handle back.
        if (currentPath == StoragePaths.externalStoragePath) {
            return true
        }
        // For a path of root + "/DCIM/Camera" this yields root + "/DCIM". A path without "/" is
        // returned unchanged.
        currentPath = currentPath.substringBeforeLast("/")
        // The selection is cleared and the bar updated before reloading, so no selection from the
        // previous folder remains.
        selectionSet.clear()
        updateBottomBar()
        loadDirectory(File(currentPath))
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                // A back press inside a subfolder moves up one level and consumes the event. Only
                // at the root does normal back handling run.
                val callParent = navigateUp()
                if (callParent) return super.onKeyDown(keyCode, event)
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }
}
