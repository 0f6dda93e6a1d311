/*
 * Shows the safe box screen. It binds the layout views by hand, styles them, and fills a
 * RecyclerView through FileListAdapter with three fixed rows: a placeholder, an options row and a
 * password row. When no password is stored under "safe_box_pwd", a tip dialog is shown first.
 * loadFiles rebuilds the list from the table_box rows, keeping the existing placeholder and
 * options rows on top; it runs on each FilesRefreshEvent and on each pin state change. Two
 * LiveData values drive the UI: loading shows or hides the loading overlay, and actionMode is
 * handed to SafeBoxStateCallback.
 */
package conm.file.box.ui

import androidx.viewbinding.ViewBindings
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.eventbus.SubscriberActivity
import app.filebox.action.ActivityEventHandler
import app.filebox.action.SafeBoxCallback
import app.filebox.action.SafeBoxStateCallback
import callback.SafeBoxClickListener
import app.category.PlaceholderDelegate
import app.category.SafeBoxOptionItem
import app.category.SafeBoxPwdItem
import app.category.SafeFileAddItem
import collection.SelectionSet
import com.bumptech.glide.AppGlobals
import com.file.manager.toolbox.spfiles.R
import databinding.SafeBoxBinding
import dialog.SecretTipDialog
import dialog.ActionDialogClickListener
import events.FilesRefreshEvent
import org.greenrobot.eventbus.Subscribe
import app.shape.GradientDirection
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import listitem.ListItem
import listadapter.FileListAdapter
import app.installation.VersatileHolder
import files.FileData
import files.StoragePaths
import utils.ActivityUtils
import java.io.File
import java.util.ArrayList
import java.util.Collections

class SafeBoxActivity : SubscriberActivity() {
    /**
     * Cancelled in onDestroy and passed to each SafeFileAddItem, so work launched through it stops
     * with the activity.
     */
    val scope = MainScope()
    private val adapter = FileListAdapter()
    /**
     * Read from the database in onCreate; null or empty means no password is set, which is what
     * triggers the tip dialog.
     */
    private var password: String? = null
    private val loading = MutableLiveData(false)
    /**
     * Starts as "gone"; selectFiles later sets it to "revert" or "add", and the observer in
     * onCreate forwards each value.
     */
    val actionMode = MutableLiveData("gone")
    /**
     * pinState and loadingState return the same LiveData objects as actionMode and loading, so
     * observers of either name see the same changes.
     */
    val pinState get() = actionMode
    val loadingState get() = loading
    /**
     * Its size is what selectFiles checks to choose between "revert" and "add".
     */
    val selectedIndices = SelectionSet<FileData>(0)

    /**
     * Assigned in onCreate before any other member touches it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: SafeBoxBinding

    private val safePwdListener = SafeBoxCallback(this)

    /**
     * One handler instance is shared as the holder of every SafeFileAddItem that loadFiles
     * creates.
     */
    private val fileListener = ActivityEventHandler(this, 0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Views are looked up one by one, and each required id goes through missingView, so a
        // layout lacking any of them fails at startup with the resource name in the message;
        // tv_empty_data is only checked, not kept.
        val view = layoutInflater.inflate(R.layout.activity_safe_box, null, false)
        val btnConfirm = ViewBindings.findChildViewById<TextView>(view, R.id.btn_confirm) ?: missingView(view, R.id.btn_confirm)
        val containerBottomBtn = ViewBindings.findChildViewById<FrameLayout>(view, R.id.container_bottom_btn)
            ?: missingView(view, R.id.container_bottom_btn)
        val containerEmptyData = ViewBindings.findChildViewById<LinearLayout>(view, R.id.container_empty_data)
            ?: missingView(view, R.id.container_empty_data)
        val containerNavi = ViewBindings.findChildViewById<FrameLayout>(view, R.id.container_navi) ?: missingView(view, R.id.container_navi)
        val ivBack = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_back) ?: missingView(view, R.id.iv_back)
        val loadingView = ViewBindings.findChildViewById<FrameLayout>(view, R.id.loading_view) ?: missingView(view, R.id.loading_view)
        val recFiles = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rec_files) ?: missingView(view, R.id.rec_files)
        ViewBindings.findChildViewById<TextView>(view, R.id.tv_empty_data) ?: missingView(view, R.id.tv_empty_data)
        val tvTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tv_title) ?: missingView(view, R.id.tv_title)
        // The layout's root must be a ConstraintLayout, otherwise this cast throws
        // ClassCastException.
        val root = view as ConstraintLayout
        binding = SafeBoxBinding(
            root, btnConfirm, containerBottomBtn, containerEmptyData, containerNavi, ivBack, loadingView,
            recFiles, tvTitle
        )
        setContentView(root)
        ActivityUtils.addStatusBarMargin(this, binding.containerNavi)

        // Fails fast with IllegalArgumentException when AppGlobals.emLibraryContext is null; the status bar color is
        // resolved through it.
        val libraryContext = AppGlobals.emLibraryContext ?: throw IllegalArgumentException("EMLibrary\u672a\u521d\u59cb\u5316")
        window.statusBarColor = libraryContext.getColor(R.color.page_main_color)

        val confirmShape = VersatileHolder.forView(binding.btnConfirm)
        confirmShape.setCornerRadius(24f)
        confirmShape.setDefaultBackgroundColor()
        confirmShape.applyBackgroundTint()

        binding.recFiles.apply {
            setHasFixedSize(true)
            adapter = this@SafeBoxActivity.adapter
            animation = null
            layoutManager = LinearLayoutManager(context)
        }

        // The observer is tied to this activity's lifecycle, so the overlay is only updated while
        // the activity is active.
        loading.observe(this) {
            binding.loadingView.visibility = if (it) View.VISIBLE else View.GONE
        }

        actionMode.observe(this) {
            SafeBoxStateCallback(this, 2).invoke(it)
        }

        binding.tvTitle.text = getString(R.string.text_safe_box_title)

        password = AppGlobals.dbDao.getValue("safe_box_pwd")
        if (password.isNullOrEmpty()) {
            // The dialog's own views get the same required-view check as the screen's views.
            SecretTipDialog(this).apply {
                window?.setBackgroundDrawableResource(android.R.color.transparent)
                val dialogView = LayoutInflater.from(context)
                    .inflate(R.layout.layout_safe_secret_tip_dialog, null, false)
                val cancelButton = ViewBindings.findChildViewById<TextView>(dialogView, R.id.btn_cancel)
                    ?: missingView(dialogView, R.id.btn_cancel)
                val confirmButton = ViewBindings.findChildViewById<TextView>(dialogView, R.id.btn_confirm)
                    ?: missingView(dialogView, R.id.btn_confirm)
                val contentContainer = ViewBindings.findChildViewById<ConstraintLayout>(dialogView, R.id.container_content)
                    ?: missingView(dialogView, R.id.container_content)
                ViewBindings.findChildViewById<ImageView>(dialogView, R.id.iv_icon) ?: missingView(dialogView, R.id.iv_icon)
                val shadowTop = ViewBindings.findChildViewById<View>(dialogView, R.id.shadow_top) ?: missingView(dialogView, R.id.shadow_top)
                ViewBindings.findChildViewById<TextView>(dialogView, R.id.text_desc) ?: missingView(dialogView, R.id.text_desc)
                ViewBindings.findChildViewById<TextView>(dialogView, R.id.text_title) ?: missingView(dialogView, R.id.text_title)
                setContentView(dialogView as ConstraintLayout)
                setCancelable(true)
                // Back can dismiss the dialog but a touch outside cannot; such a cancel reaches
                // the SafeBoxCallback set after show().
                setCanceledOnTouchOutside(false)
                val contentShape = VersatileHolder.forView(contentContainer)
                contentShape.setCornerRadius(30f)
                contentShape.setBackgroundColorRes(R.color.white)
                val shadowShape = VersatileHolder.forView(shadowTop)
                shadowShape.setCornerRadii(floatArrayOf(30f, 30f, 0f, 0f))
                shadowShape.setGradientColors(arrayOf("#FFF4E2", "#FFFFFF"), GradientDirection.TOP)
                val buttonShape = VersatileHolder.forView(confirmButton)
                buttonShape.setCornerRadius(24f)
                buttonShape.setBackgroundColorHex("#FBAC2C")
                // Both buttons use the same listener class and differ only in the index passed
                // with the dialog.
                confirmButton.setOnClickListener(ActionDialogClickListener(this, 0))
                cancelButton.setOnClickListener(ActionDialogClickListener(this, 1))
                window?.let { window ->
                    window.setLayout(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    window.setGravity(Gravity.CENTER)
                }
                show()
                // Set after show(), so only cancels that happen after this line reach the
                // callback.
                onCancelListener = SafeBoxCallback(this@SafeBoxActivity)
            }
        }
        // The first list has the three fixed rows and no files; file rows appear only once
        // loadFiles runs. The password row receives the value read above, which may be null.
        adapter.submitItems(mutableListOf<ListItem>().apply {
            add(PlaceholderDelegate(this@SafeBoxActivity))
            add(SafeBoxOptionItem(this@SafeBoxActivity))
            add(SafeBoxPwdItem(this@SafeBoxActivity, password).also {
                it.listener = safePwdListener
            })
        })

        binding.ivBack.setOnClickListener(SafeBoxClickListener(this, 0))

        binding.btnConfirm.setOnClickListener(SafeBoxClickListener(this, 1))

        // An empty click listener makes the overlay clickable, so it consumes taps and views under
        // it get none while loading is true.
        binding.loadingView.setOnClickListener {

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the coroutines of the SafeFileAddItem rows after the activity is torn down.
        scope.cancel()
    }

    @Subscribe
    fun onSecretFilesUpdateEvent(event: FilesRefreshEvent) {
        loadFiles()
    }

    // Read-only view of the adapter's current items, or an empty list.
    @Suppress("UNCHECKED_CAST")
    fun currentItems(): List<ListItem> =
        (Collections.unmodifiableList(adapter.items) as? List<ListItem>) ?: ArrayList()

    /**
     * A pin state change rebuilds the list in the same way as a refresh event.
     */
    fun onPinStateChanged() = loadFiles()

    fun loadFiles() {
        val list = mutableListOf<ListItem>()
        // Only the first placeholder and the first option row are carried over, and the password
        // row is not. For example, [Placeholder, Option, Pwd, FileA] becomes [Placeholder, Option]
        // before the files are appended.
        currentItems().filterIsInstance<PlaceholderDelegate>().takeIf { it.isNotEmpty() }?.let {
            list.add(it[0])
        }
        currentItems().filterIsInstance<SafeBoxOptionItem>().takeIf { it.isNotEmpty() }?.let {
            list.add(it[0])
        }
        val db = AppGlobals.dbDao.helper.writableDatabase
        // Rows come back newest first, by descending file_id.
        val cursor = db.rawQuery("select * from table_box order by file_id desc", null)
        val files = ArrayList<FileData>()
        while (cursor.moveToNext()) {
            // getColumnIndex returns -1 for a column that is absent, which the check below relies
            // on.
            val fileType = cursor.getColumnIndex("file_type")
            val fileName = cursor.getColumnIndex("file_name")
            val fileSize = cursor.getColumnIndex("file_size")
            val fileData = cursor.getColumnIndex("file_data")
            val filePath = cursor.getColumnIndex("file_path")
            // A row is kept only when the name, path and size columns exist.
            if (fileName >= 0 && filePath >= 0 && fileSize >= 0) {
                files.add(
                    FileData(
                        type = cursor.getString(fileType),
                        name = cursor.getString(fileName),
                        path = cursor.getString(filePath),
                        size = cursor.getLong(fileSize),
                        lastModified = cursor.getLong(fileData),
                    )
                )
            }
        }
        cursor.close()
        if (files.isNotEmpty()) {
            binding.containerEmptyData.visibility = View.GONE

            // Each file is reset to unselected and given extra = safeDir + separator + name; for
            // example, name "a.jpg" gives safeDir followed by "/a.jpg" on Android.
            files.forEach {
                it.select = false
                it.extra = StringBuilder().append(StoragePaths.safeDir).append(File.separator)
                    .append(it.name).toString()
                list.add(
                    SafeFileAddItem(this@SafeBoxActivity, it, scope).also { item ->
                        item.holder = fileListener
                    }
                )
            }
        } else {
            // The empty state is shown when no rows were read; the list still holds the
            // carried-over header rows.
            binding.containerEmptyData.visibility = View.VISIBLE
        }
        adapter.submitItems(list)
    }

    /**
     * Maps the chosen FileData back to adapter positions. Matching uses equals, and indexOf
     * returns the first equal item. For example, items [Placeholder, Option, FileA, FileB] with
     * selected [FileB] give positions [3].
     */
    fun selectFiles(selected: List<FileData>) {
        val selectedFiles = SelectionSet<Int>(0)
        val items = currentItems()
        items.forEach {
            if (it is SafeFileAddItem && selected.contains(it.fileData)) {
                selectedFiles.add(items.indexOf(it))
            }
        }
        adapter.selectPositions(selectedFiles.toList())
        // Loading is cleared before the mode changes, so the overlay hides on every selection
        // update.
        loading.value = false
        actionMode.value = if (selectedIndices.size > 0) "revert" else "add"
        val size = adapter.items.size
        // Posting to the view queues the runnable on the main thread, so it runs after the current
        // work, with the item count captured now.
        binding.containerEmptyData.post(androidx.core.content.res.EmptyViewRunnable(this, size, 13))
    }

    /**
     * Returning Nothing lets this call sit on the right of ?: and keeps the found view non-null.
     */
    private fun missingView(root: View, id: Int): Nothing =
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun updateSelection(activity: SafeBoxActivity, list: List<Any?>) = activity.selectFiles(list as List<FileData>)
    }
}
