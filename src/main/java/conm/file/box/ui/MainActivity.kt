/*
 * Home screen that owns the storage-permission flow, the full scan of external storage and the
 * per-category file counts. onCreate wires fifteen click targets to MainActivityClickListener,
 * shows the counts already in the database, then either starts the scan or opens PermissionDialog.
 * FileScanner reports to FileTableUpdater, the same listener type the dialog uses. Counts are
 * re-read by loadData and drawn by refreshUi, a pair that also runs on every FilesChangedEvent.
 * isActionAllowed gives other code one check for both permission and dataReady.
 */
package conm.file.box.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.Gravity
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import app.cleaner.FileScanner
import app.eventbus.SubscriberActivity
import app.filebox.action.FileTableUpdater
import app.filebox.action.MainActivityClickListener
import app.filebox.action.ObserverFunctionAdapter
import app.filebox.action.StoragePermissionCallback
import app.flow.collect.UiUpdateLambda
import com.bumptech.glide.AppGlobals
import com.file.manager.toolbox.spfiles.R
import dialog.PermissionDialog
import events.FilesChangedEvent
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import layouts.ActivityMainBinding
import utils.ActivityUtils
import org.greenrobot.eventbus.Subscribe
import java.io.FilenameFilter

/** Home: storage permission, the storage scan into the database, category tiles and the way to every screen. */
class MainActivity : SubscriberActivity() {

    lateinit var binding: ActivityMainBinding

    /** true = the category tiles in a grid, false = in a list. */
    val toggleState = MutableLiveData(true)

    /** Set once the scan has filled the database. */
    var dataReady = false

    /**
     * Owns the scan's coroutines and is cancelled in onDestroy.
     */
    private val mainScope = MainScope()
    /**
     * Maps a category name to its file count; the keys are the six names loadData walks, and a
     * missing key reads as 0 in refreshUi.
     */
    private val counts = HashMap<String, Int>()

    /**
     * One StoragePermissionCallback class serves both launchers, told apart by id 0 here and id 1
     * for the runtime-permission request below.
     */
    val manageStorageLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), StoragePermissionCallback(this, 0))

    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), StoragePermissionCallback(this, 1))

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, MainActivity::class.java))
        }

        @JvmStatic
        fun enter(context: Context) = start(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ActivityUtils.fitStatusBar(this, binding.containerNavi)
        // Written on every entry to home; repeated writes store the same value.
        AppGlobals.dbDao.putValue("is_entered_home", "1")

        // Ids 0-24 are other callbacks; any other id is the arrange-bar icon update.
        toggleState.observe(this, ObserverFunctionAdapter(0, UiUpdateLambda(this, 25) as (Any?) -> Unit))

        // Each view gets a distinct listener id from 0 to 14; the listener receives only the
        // activity and this id.
        binding.ivMenu.setOnClickListener(MainActivityClickListener(this, 0))
        binding.itemZip.setOnClickListener(MainActivityClickListener(this, 1))
        binding.itemDownloads.setOnClickListener(MainActivityClickListener(this, 2))
        binding.arrangeBar.ivArrangeGrid.setOnClickListener(MainActivityClickListener(this, 3))
        binding.arrangeBar.ivArrangeList.setOnClickListener(MainActivityClickListener(this, 4))
        binding.itemRecent.setOnClickListener(MainActivityClickListener(this, 5))
        binding.ivSetting.setOnClickListener(MainActivityClickListener(this, 6))
        binding.containerSearch.setOnClickListener(MainActivityClickListener(this, 7))
        binding.itemInternalStorage.setOnClickListener(MainActivityClickListener(this, 8))
        binding.tvBrowseStorage.setOnClickListener(MainActivityClickListener(this, 9))
        binding.itemImages.setOnClickListener(MainActivityClickListener(this, 10))
        binding.itemVideo.setOnClickListener(MainActivityClickListener(this, 11))
        binding.itemAudio.setOnClickListener(MainActivityClickListener(this, 12))
        binding.itemDocument.setOnClickListener(MainActivityClickListener(this, 13))
        binding.itemApps.setOnClickListener(MainActivityClickListener(this, 14))

        // Counts already in the database show at once, before this launch's scan or permission
        // prompt.
        loadData()
        refreshUi()
        // Without permission nothing is scanned here; the dialog opens instead.
        if (isPermissionGranted()) onStoragePermissionGranted() else showPermissionDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels mainScope, the scope handed to FileScanner.
        mainScope.cancel()
    }

    fun isPermissionGranted(): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment.isExternalStorageManager()
        } else {
            ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        }

    private fun showPermissionDialog() {
        // The dialog reports back through a FileTableUpdater bound to this activity, the same
        // listener type the scan uses.
        PermissionDialog(this).apply { updater = FileTableUpdater(this@MainActivity) }.show()
    }

    /** Without the permission it asks for it; before the scan is done it asks to wait. */
    fun isActionAllowed(): Boolean {
        // Permission is checked first, so a user without it sees the dialog rather than the wait
        // toast.
        if (!isPermissionGranted()) {
            showPermissionDialog()
            return false
        }
        // dataReady starts false, so until something sets it every action is refused with the
        // toast.
        if (!dataReady) {
            Toast.makeText(this, R.string.toast_wait_moment, Toast.LENGTH_SHORT).show()
            return false
        }
        return true
    }

    /** Scans the external storage into table_all_file; FileTableUpdater reloads the tiles when done. */
    fun onStoragePermissionGranted() {
        // Scans from the root of primary external storage; submit comes last, after listener,
        // scope and filter are set.
        val root = Environment.getExternalStorageDirectory()
        FileScanner(root.absolutePath).apply {
            listener = FileTableUpdater(this@MainActivity)
            scope = mainScope
            // Names starting with a dot are skipped, e.g. .thumbnails.
            filter = FilenameFilter { _, name -> !name.startsWith(".") }
            submit(root)
        }
    }

    /** Reads the file count of each category from the database. */
    fun loadData() {
        // Each category gets its own query; only the size of the returned list is kept, and a type
        // with no rows gives 0.
        for (type in arrayOf("Images", "Video", "Audio", "Document", "Zip", "Apps")) {
            counts[type] = AppGlobals.dbDao.getAllFiles(type).size
        }
    }

    /** Shows the counts on the category tiles, in a grid or a list as toggleState says. */
    fun refreshUi() {
        // String.format uses the default locale, so digits follow the device language; a missing
        // count shows as 0 Files.
        binding.tvImagesCount.text = String.format("%d Files", counts["Images"] ?: 0)
        binding.tvVideoCount.text = String.format("%d Files", counts["Video"] ?: 0)
        binding.tvAudioCount.text = String.format("%d Files", counts["Audio"] ?: 0)
        binding.tvDocumentCount.text = String.format("%d Files", counts["Document"] ?: 0)
        binding.tvZipCount.text = String.format("%d Files", counts["Zip"] ?: 0)
        binding.tvAppsCount.text = String.format("%d Files", counts["Apps"] ?: 0)

        // A null toggleState counts as list mode.
        val grid = toggleState.value == true
        val container = binding.containerCategory
        // Laid-out tiles keep the cells GridLayout gave them; they are freed before the count changes.
        for (i in 0 until container.childCount) {
            // Every child of containerCategory must be a LinearLayout with GridLayout params, or
            // the casts throw.
            val tile = container.getChildAt(i) as LinearLayout
            tile.layoutParams = (tile.layoutParams as GridLayout.LayoutParams).apply {
                // UNDEFINED lets GridLayout place the tiles in child order; the 1f weight splits
                // the width equally, so in grid mode each of the three columns gets a third.
                rowSpec = GridLayout.spec(GridLayout.UNDEFINED)
                columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f)
            }
            // Grid tiles stack their contents centred; list tiles put them side by side,
            // vertically centred.
            tile.orientation = if (grid) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL
            tile.gravity = if (grid) Gravity.CENTER else Gravity.CENTER_VERTICAL
        }
        // With six tiles this gives two rows of three in grid mode and six rows of one in list
        // mode.
        container.columnCount = if (grid) 3 else 1
    }

    @Subscribe
    fun onFilesChanged(event: FilesChangedEvent) {
        // Reloads before redrawing, since refreshUi alone would repaint the old counts.
        loadData()
        refreshUi()
    }
}
