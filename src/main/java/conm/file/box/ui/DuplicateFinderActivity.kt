/*
 * Entry screen for duplicate search: it shows four category tiles and an overall summary for
 * photo, video, audio and document groups of FileData. onCreate binds the views by hand, raises
 * loading and starts DuplicateFinderSuspendLambda on the main scope, which onDestroy cancels.
 * checkCategory refuses every category until ready is true and rejects empty ones with a toast. A
 * FilesDeletedEvent prunes the deleted files from all four lists and rebuilds every summary.
 */
package conm.file.box.ui

import com.bumptech.glide.AppGlobals
import androidx.viewbinding.ViewBindings
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import app.eventbus.SubscriberActivity
import app.filebox.action.DuplicateFinderClickListener
import app.filebox.action.DuplicateFinderScrollListener
import app.filebox.action.DuplicateFinderSuspendLambda
import app.filebox.action.ObserverFunctionAdapter
import app.installation.VersatileHolder
import com.file.manager.toolbox.spfiles.R
import conm.file.box.ui.custom.DuplicateCategoryItem
import events.FilesDeletedEvent
import files.FileData
import fileutil.FormatUtils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import layouts.DuplicateFileBinding
import listeners.NoOpClickListener
import app.flow.collect.UiUpdateLambda
import gridbinding.SimilarOptionBinding
import org.greenrobot.eventbus.Subscribe
import utils.ActivityUtils

class DuplicateFinderActivity : SubscriberActivity() {

    companion object {

        /**
         * Example: groups [[1 MB, 1 MB], [2 MB]] give 3 files and 4 MB in total. byItems yields "3
         * Items · " followed by the formatted size; otherwise the size comes first and " · 3
         * Files" follows.
         */
        fun buildSummary(list: ArrayList<ArrayList<FileData>>, byItems: Boolean): String {
            var totalCount = 0
            var totalSize = 0L
            for (files in list) {
                for (file in files) {
                    totalCount += 1
                    totalSize += file.size
                }
            }
            return if (byItems) {
                String.format("%d Items · %s", totalCount, FormatUtils.formatFileSize(totalSize))
            } else {
                String.format("%s · %d Files", FormatUtils.formatFileSize(totalSize), totalCount)
            }
        }
    }

    /**
     * While this is false, checkCategory refuses every category with a wait toast.
     */
    var ready = false

    val loading = MutableLiveData(false)

    /**
     * Each inner list is one group of duplicates. onFilesDeletedEvent prunes these lists, and
     * checkCategory tests them for emptiness.
     */
    var photoGroups = arrayListOf<ArrayList<FileData>>()
    var videoGroups = arrayListOf<ArrayList<FileData>>()
    var audioGroups = arrayListOf<ArrayList<FileData>>()
    var docGroups = arrayListOf<ArrayList<FileData>>()

    /**
     * Only the four exact names are checked, so any other string passes once ready is true. The
     * no-duplicates toast puts cat into its message.
     */
    fun checkCategory(cat: String): Boolean {
        if (!ready) {
            val msg = getString(R.string.toast_wait_moment)
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
            return false
        }
        var result = true
        if (cat == "Photos" && photoGroups.isEmpty())   result = false
        if (cat == "Videos" && videoGroups.isEmpty())   result = false
        if (cat == "Audios" && audioGroups.isEmpty())   result = false
        if (cat == "Docs" && docGroups.isEmpty())       result = false
        if (!result) {
            val msg = getString(R.string.toast_no_duplicate_files, cat)
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
        }
        return result
    }

    val scope = MainScope()

    lateinit var binding: DuplicateFileBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated without a parent and then bound by hand, with each required child looked up by
        // id.
        val view = layoutInflater.inflate(R.layout.activity_duplicate_finder, null, false)
        // Stops at the first missing child view and reports its resource name
        fun requireChild(id: Int): View = ViewBindings.findChildViewById(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val containerNavi = requireChild(R.id.container_navi) as FrameLayout
        val itemAudios = requireChild(R.id.item_audios) as DuplicateCategoryItem
        val itemDocs = requireChild(R.id.item_docs) as DuplicateCategoryItem
        val itemImages = requireChild(R.id.item_images) as DuplicateCategoryItem
        val itemVideos = requireChild(R.id.item_videos) as DuplicateCategoryItem
        val ivBack = requireChild(R.id.iv_back) as ImageView
        val layoutOption = SimilarOptionBinding.bind(requireChild(R.id.layout_option))
        val loadingView = requireChild(R.id.loading_view) as FrameLayout
        val scrollView = requireChild(R.id.scroll_view) as ScrollView
        val tvTitle = requireChild(R.id.tv_title) as TextView
        // Built only after every lookup succeeds, so a missing view ends onCreate before
        // setContentView.
        binding = DuplicateFileBinding(
            view as ConstraintLayout, containerNavi, itemAudios, itemDocs, itemImages,
            itemVideos, ivBack, layoutOption, loadingView, scrollView, tvTitle, 1
        )
        setContentView(binding.root)
        ActivityUtils.setupNavigationBar(this, binding.containerNavi as FrameLayout)
        val appContext = requireNotNull(AppGlobals.emLibraryContext) { "EMLibrary\u672a\u521d\u59cb\u5316" }
        window.statusBarColor = appContext.getColor(R.color.page_main_color)

        // Only the top two corners of the option panel are rounded, at 20 each, and the panel gets
        // a white fill.
        val helper = VersatileHolder.forView((binding.layoutOption as SimilarOptionBinding).root)
        helper.setCornerRadii(20f, 20f, 0f, 0f)
        helper.setBackgroundColorRes(R.color.white)

        // The observer is registered before loading is set to true, so the loading view reflects
        // the search from the start.
        this.loading.observe(this, ObserverFunctionAdapter(3, UiUpdateLambda(this, 22) as (Any?) -> Unit))
        loading.value = true

        // No arguments are given, so the resource text serves as a pattern on its own. The same
        // title goes to the toolbar and to the option panel.
        val title = String.format(getString(R.string.text_duplicate_find))
        (binding.tvTitle as TextView).text = title
        ((binding.layoutOption as SimilarOptionBinding).titleView as TextView).text = title
        ((binding.layoutOption as SimilarOptionBinding).summaryView as TextView).text = buildSummary(ArrayList(), true)

        // MainScope runs this on the main thread, and cancelling scope in onDestroy stops it as
        // well.
        scope.launch { DuplicateFinderSuspendLambda(this@DuplicateFinderActivity)() }

        (binding.scrollView as ScrollView).setOnScrollChangeListener(DuplicateFinderScrollListener(this))

        (binding.ivBack as ImageView).setOnClickListener(DuplicateFinderClickListener(this, 0))
        (binding.loadingView as FrameLayout).setOnClickListener(NoOpClickListener(3))
        (binding.itemImages as DuplicateCategoryItem).setOnClickListener(DuplicateFinderClickListener(this, 1))
        (binding.itemVideos as DuplicateCategoryItem).setOnClickListener(DuplicateFinderClickListener(this, 2))
        (binding.itemAudios as DuplicateCategoryItem).setOnClickListener(DuplicateFinderClickListener(this, 3))
        (binding.itemDocs as DuplicateCategoryItem).setOnClickListener(DuplicateFinderClickListener(this, 4))
    }

    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
    }

    /**
     * With no threadMode given, EventBus calls this on the posting thread, and the method writes
     * to views directly.
     */
    @Subscribe
    fun onFilesDeletedEvent(event: FilesDeletedEvent) {
        // An empty event returns at once, so no summary is rebuilt.
        if (event.files.isEmpty()) return
        val selected = event.files
        // removeAll matches by equals, so a deleted file leaves every group that holds it. A group
        // left with one file stays, and only empty groups are dropped below.
        photoGroups.forEach { group -> group.removeAll(selected) }
        videoGroups.forEach { group -> group.removeAll(selected) }
        audioGroups.forEach { group -> group.removeAll(selected) }
        docGroups.forEach { group -> group.removeAll(selected) }
        // Drop groups that have no files left
        photoGroups.removeAll { it.isEmpty() }
        videoGroups.removeAll { it.isEmpty() }
        audioGroups.removeAll { it.isEmpty() }
        docGroups.removeAll { it.isEmpty() }
        (binding.itemImages as DuplicateCategoryItem).setDesc(buildSummary(photoGroups, false))
        (binding.itemVideos as DuplicateCategoryItem).setDesc(buildSummary(videoGroups, false))
        (binding.itemAudios as DuplicateCategoryItem).setDesc(buildSummary(audioGroups, false))
        (binding.itemDocs as DuplicateCategoryItem).setDesc(buildSummary(docGroups, false))
        ((binding.layoutOption as SimilarOptionBinding).summaryView as TextView).text = buildSummary(ArrayList<ArrayList<FileData>>().apply {
            // All four categories are merged into a throwaway list so that the header shows one
            // grand total. For example, two photo groups and one doc group make a list of three
            // groups.
            addAll(photoGroups)
            addAll(videoGroups)
            addAll(audioGroups)
            addAll(docGroups)
        }, true)
    }
}
