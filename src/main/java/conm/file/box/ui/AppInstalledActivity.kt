/*
 * Lists installed apps in a RecyclerView and keeps that list current. loadApps runs AppListTask in
 * the activity's MainScope, feeds its result to an AppInstalledItemsCallback and flips isLoading,
 * whose observer drives the loading UI. Two paths change the list later: a PackageRemovedEvent
 * delivered to onPackageRemoved drops one row, and a RESULT_OK from the properties screen reloads
 * everything. The broadcast receiver and the scope live from onCreate to onDestroy.
 */
package conm.file.box.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.category.FileCategoryItem
import app.cleaner.AppListTask
import app.eventbus.SubscriberActivity
import app.filebox.action.ActivityEventHandler
import app.filebox.action.AppInstalledItemsCallback
import app.filebox.action.AppInstalledVisibilityRunnable
import events.PackageRemovedEvent
import events.PackageRemovedReceiver
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import layouts.AppInstalledBinding
import listadapter.FileListAdapter
import utils.ActivityUtils
import org.greenrobot.eventbus.Subscribe

/** Installed apps: list/grid, properties, uninstall through the file popup (type 0). */
class AppInstalledActivity : SubscriberActivity() {

    lateinit var binding: AppInstalledBinding
    var viewMode: String = "list"
    var layoutManager: StaggeredGridLayoutManager? = null
    val adapter = FileListAdapter()
    val scope = MainScope()
    val isLoading = MutableLiveData(true)
    private val packageRemovedReceiver = PackageRemovedReceiver()

    /** Header arrange icons (list/grid). */
    val selectionCallback = ActivityEventHandler(this, 0)

    /** Row tap opens properties, row "more" the uninstall menu. */
    val longClickCallback = ActivityEventHandler(this, 0)

    /** Properties screen; an app uninstalled there comes back as RESULT_OK. */
    val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Both conditions are needed: a cancelled return, or one without the extra, leaves the
        // list as it is, while a match reloads every app rather than removing one row.
        if (it.resultCode == Activity.RESULT_OK && it.data?.hasExtra("result_file_data") == true) loadApps()
    }

    object launcher {
        fun start(context: Context) {
            context.startActivity(Intent(context, AppInstalledActivity::class.java))
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) = launcher.start(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AppInstalledBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ActivityUtils.fitStatusBar(this, binding.d)

        // One span in a vertical StaggeredGridLayoutManager lays the rows out as a single column,
        // matching the default viewMode of list.
        layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        binding.g.setHasFixedSize(true)
        binding.g.adapter = adapter
        binding.g.layoutManager = layoutManager

        val loadingCallback = AppInstalledItemsCallback(this, 1)
        // LiveData hands the current value to the observer once the activity starts, and isLoading
        // begins true, so the loading state shows from the first frame.
        isLoading.observe(this) { loadingCallback.invoke(it) }
        binding.e.setOnClickListener(com.applovin.mediation.nativeAds.ClickDispatcher(this, 13))
        loadApps()
        // Package broadcasts carry a package: URI, so the filter needs this data scheme or it
        // would match none of them.
        registerReceiver(packageRemovedReceiver, IntentFilter().apply {
            addAction(Intent.ACTION_PACKAGE_REMOVED)
            addDataScheme("package")
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(packageRemovedReceiver)
        // Cancels every coroutine still running in scope, the scope handed to AppListTask in
        // loadApps.
        scope.cancel()
    }

    private fun loadApps() {
        // Set before the task starts, so a reload shows the loading state again.
        isLoading.value = true
        val itemsCallback = AppInstalledItemsCallback(this, 0)
        AppListTask(this, scope) { list, _ ->
            itemsCallback.invoke(list)
            isLoading.value = false
            // Posting runs the visibility check on a later main-loop pass, after the items
            // callback has filled the adapter; the item count passed is the one read at this
            // moment.
            binding.g.post(AppInstalledVisibilityRunnable(this, adapter.itemCount, 1))
        }.run()
    }

    /** An uninstalled app leaves the list; the empty view shows when only the two header rows are left. */
    @Subscribe
    fun onPackageRemoved(event: PackageRemovedEvent) {
        // Only the first row whose app has the removed package name is found; indexOfFirst gives
        // -1 when none matches, e.g. for an app the list never showed, and nothing changes.
        val index = adapter.items.indexOfFirst { it is FileCategoryItem && it.fileData.packageName == event.packageName }
        if (index >= 0) {
            adapter.removeItemsAt(listOf(index))
            binding.g.post(AppInstalledVisibilityRunnable(this, adapter.itemCount, 0))
        }
    }
}
