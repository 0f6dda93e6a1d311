/*
 * Shows a file search screen: text typed into the search field goes to a SearchTextWatcher, and
 * results are listed in a RecyclerView through a FileListAdapter. processFiles runs a
 * RemoveFilesJob on the IO dispatcher inside a MainScope, which onDestroy cancels. selectMatching
 * turns a list of FileData into adapter positions, selects them and posts SearchResultVisibility
 * tasks to two bound views. The companion helpers open FilePropertiesActivity through the result
 * launcher, or send a file that no longer exists to processFiles. binding is set in onCreate, so
 * anything that reads it must run after onCreate.
 */
package conm.file.box.ui

import androidx.viewbinding.ViewBindings
import activity.contract.IntentInputContract
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import listadapter.FileListAdapter
import app.cleaner.RemoveFilesJob
import app.eventbus.SubscriberActivity
import app.filebox.action.ActivityEventHandler
import app.filebox.action.FileItemCallback
import app.filebox.action.SearchResultVisibility
import app.installation.VersatileHolder
import callbacks.SearchCallback
import collection.SelectionSet
import com.file.manager.toolbox.spfiles.R
import com.google.android.material.datepicker.d_2
import com.ironsource.zu
import files.FileData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.category.FileItemDelegate
import utils.ActivityUtils
import watchers.SearchTextWatcher
import java.io.File
import java.util.Collections

class FileSearchActivity : SubscriberActivity() {
    val adapter = FileListAdapter()
    /**
     * Jobs launched here are tied to the activity, because onDestroy cancels this scope.
     */
    val scope = MainScope()
    /**
     * Assigned only in onCreate, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: d_2

    var files = ArrayList<FileData>()

    val fileItemCallback = FileItemCallback(this)

    /**
     * Registration happens as a property initializer because an activity result launcher must be
     * registered before the activity reaches STARTED.
     */
    val launcher = registerForActivityResult(IntentInputContract(), zu(this, 11))

    val searchTextWatcher = SearchTextWatcher(this, 2)

    val eventHandler = ActivityEventHandler(this, 5)

    val selectionCallback get() = eventHandler

    /**
     * The setter replaces the list reference held in files.
     */
    var allFiles: ArrayList<FileData>
        get() = files
        set(value) { files = value }

    /**
     * Deletion has no logic of its own and goes through processFiles.
     */
    fun deleteFiles(filesToProcess: ArrayList<FileData>) = processFiles(filesToProcess)

    fun processFiles(filesToProcess: ArrayList<FileData>) {
        val callback = SearchCallback(20, this, filesToProcess)
        // The job runs off the main thread, and if the scope is cancelled first it may never run.
        scope.launch(Dispatchers.IO) {
            RemoveFilesJob(filesToProcess, callback).process()
        }
    }

    fun selectMatching(
        filesToProcess: ArrayList<FileData>
    ) {
        val selectionSet = SelectionSet<Int>(0)
        // This unchecked cast gives a read-only view of the adapter items.
        val currentList: List<FileItemDelegate> =
            Collections.unmodifiableList(adapter.items) as List<FileItemDelegate>

        for (item in currentList) {
            if (filesToProcess.contains(item.fileData)) {
                // indexOf returns the first equal element, so equal delegates collapse to one
                // position. Example: with three items where only the second item's fileData is in
                // filesToProcess, the selection is {1}.
                val index = currentList.indexOf(item)
                selectionSet.add(index)
            }
        }

        // The selected positions come back out of the SelectionSet as a list, which is the form
        // selectPositions takes.
        val selectedPositions = selectionSet.toList()
        adapter.selectPositions(selectedPositions)
        // This is the number of items in the adapter, not the number selected.
        val filteredFiles = adapter.items.size
        (binding.c as LinearLayout).post(SearchResultVisibility(this, filteredFiles, 0))
        (binding.i as RecyclerView).post(SearchResultVisibility(this, filteredFiles, 1))
    }


    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops any RemoveFilesJob still running.
        scope.cancel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Bind the layout's views by hand; a missing view fails with its resource name
        val view = layoutInflater.inflate(R.layout.activity_file_search, null, false)
        // missingId always holds the ID being looked up, so when a lookup returns null the
        // exception names that view.
        var missingId = R.id.container_empty_data
        var inflated: d_2? = null
        val containerEmptyData = ViewBindings.findChildViewById(view, R.id.container_empty_data) as LinearLayout?
        if (containerEmptyData != null) {
            missingId = R.id.container_list
            val containerList = ViewBindings.findChildViewById(view, R.id.container_list) as ConstraintLayout?
            if (containerList != null) {
                missingId = R.id.container_navi
                val containerNavi = ViewBindings.findChildViewById(view, R.id.container_navi) as FrameLayout?
                if (containerNavi != null) {
                    missingId = R.id.container_search
                    val containerSearch = ViewBindings.findChildViewById(view, R.id.container_search) as LinearLayout?
                    if (containerSearch != null) {
                        missingId = R.id.et_search
                        val etSearch = ViewBindings.findChildViewById(view, R.id.et_search) as EditText?
                        if (etSearch != null) {
                            missingId = R.id.iv_back
                            val ivBack = ViewBindings.findChildViewById(view, R.id.iv_back) as ImageView?
                            if (ivBack != null) {
                                missingId = R.id.rec_files
                                val recFiles = ViewBindings.findChildViewById(view, R.id.rec_files) as RecyclerView?
                                if (recFiles != null) {
                                    // This point is reached only when all seven child lookups
                                    // return non-null.
                                    inflated = d_2(
                                        view as ConstraintLayout, containerEmptyData, containerList, containerNavi,
                                        containerSearch, etSearch, ivBack, recFiles, 3
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any failed lookup leaves inflated null, so the activity fails at creation instead of
        // later.
        if (inflated == null) {
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        binding = inflated
        setContentView(binding.a())

        ActivityUtils.applyTopInset(this, binding.e as FrameLayout)

        val searchHolder = VersatileHolder.forView(binding.f as LinearLayout)
        // The search holder gets a 27f corner radius, a 1dp #EEEEEE stroke and a white background.
        searchHolder.setCornerRadius(27.0f)
        searchHolder.setStrokeWidthOneDp()
        searchHolder.setStrokeColor("#EEEEEE")
        searchHolder.setBackgroundColorRes(R.color.white)
        val listHolder = VersatileHolder.forView(binding.d as ConstraintLayout)
        // The list holder gets four radius values and a white background.
        listHolder.setCornerRadii(floatArrayOf(20.0f, 20.0f, 0.0f, 0.0f))
        listHolder.setBackgroundColorRes(R.color.white)

        with(binding.i as RecyclerView) {
            // The adapter's contents do not change the RecyclerView's own size.
            setHasFixedSize(true)
            adapter = this@FileSearchActivity.adapter
            // Clears any view animation on the list.
            setAnimation(null)
            layoutManager = LinearLayoutManager(this@FileSearchActivity)
        }
        (binding.h as ImageView).setOnClickListener {
            // The back icon closes the screen.
            finish()
        }

        (binding.g as EditText).addTextChangedListener(searchTextWatcher)
    }

    companion object {
        fun showFileProperties(activity: FileSearchActivity, fileData: FileData) {
            // The file is gone: show a toast and hand it to processFiles
            if (!File(fileData.path).exists()) {
                Toast.makeText(
                    activity, activity.getString(R.string.toast_file_not_exists), Toast.LENGTH_SHORT
                ).show()
                activity.processFiles(arrayListOf(fileData))
                return
            }
            // The intent goes out through launcher, so the result comes back to the callback
            // registered with it.
            Intent(activity, FilePropertiesActivity::class.java).apply {
                this.putExtra("file_data", fileData)
            }.also { activity.launcher.launch(it) }
        }

        const val DEFAULT_CODE = 0

        /**
         * Opening a search result goes straight to showFileProperties.
         */
        fun openSearchResult(activity: FileSearchActivity, fileData: FileData) = showFileProperties(activity, fileData)

        /**
         * Opening a file follows the same path, so a missing file is also sent to processFiles.
         */
        fun openFile(activity: FileSearchActivity, fileData: FileData) = showFileProperties(activity, fileData)
    }
}
