/*
 * Runs one deferred step chosen by an integer code, so a single Runnable type can be posted for
 * many unrelated jobs in library and screen code. The constructor stores an untyped target and the
 * code, and run() casts the target to the type that code expects and calls into it once. A
 * mismatch between code and target type only shows up as a ClassCastException when run() executes,
 * not at construction. Codes 0 to 28 are matched explicitly, and every other value, including
 * negative ones, takes the final branch.
 */
package app.task

import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import app.div.filemanager.MenuActionSource
import app.div.filemanager.VisibleViewsTracker
import app.div.layout.RelayoutView
import app.div.state.DeferredStateApplier
import com.inmobi.unifiedId.InMobiUnifiedIdInterface
import com.inmobi.unifiedId.InMobiUnifiedIdService
import com.ironsource.environment.thread.IronSourceThreadManager
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.kwai.network.image.b7_2
import com.kwai.network.image.gl
import com.kwai.network.image.mo
import com.kwai.network.image.so
import com.kwai.network.image.t7_2
import com.kwai.network.image.tl
import com.kwai.network.library.switchconfig.model.AllianceSwitchModel
import com.kwai.network.sdk.api.KwaiInitCallback
import com.monetization.ads.mediation.banner.e_2
import com.vungle.ads.AnalyticsClient
import com.vungle.ads.BaseAd
import com.vungle.ads.internal.executor.VungleThreadPoolExecutor
import com.vungle.ads.internal.load.BaseAdLoader
import com.vungle.ads.internal.omsdk.OMInjector
import com.vungle.ads.internal.session.UnclosedAdDetector
import com.vungle.ads.internal.util.ActivityManager
import conm.file.box.ui.BigFileActivity
import conm.file.box.ui.DuplicateFileActivity
import conm.file.box.ui.FileDownloadActivity
import conm.file.box.ui.FileSearchActivity
import conm.file.box.ui.SimilarImagesActivity
import conm.file.box.ui.custom.DownloadFilePathsView
import popup.FileSizePopupBuilder
import java.util.concurrent.CountDownLatch

/**
 * target is held as Any and is not checked until run(), so the caller must pair each action value
 * with a matching object, for example 22 with a BigFileActivity.
 */
class ActionRunnable(@JvmField val target: Any, @JvmField val action: Int) : Runnable {
    override fun run() {
        when (this.action) {
            // Codes 0 through 17 only forward the target to one call each. Nothing here inspects a
            // result, and any exception from the callee propagates out of run().
            0 -> InMobiUnifiedIdService.b(target as InMobiUnifiedIdInterface)
            1 -> IronSourceThreadManager.c(target as CountDownLatch)
            2 -> LevelPlayNativeAd.d(target as LevelPlayNativeAd)
            3 -> b7_2.a(target as Runnable)
            4 -> gl.e(target as gl)
            5 -> (target as KwaiInitCallback).onSuccess()
            6 -> (target as mo).d()
            7 -> so.b(target as AllianceSwitchModel)
            8 -> so.a(target as so)
            9 -> t7_2.a(target as Throwable)
            10 -> tl.a(target as tl)
            11 -> e_2.b(target as com.monetization.ads.mediation.banner.d_2)
            12 -> AnalyticsClient.c(target as VungleThreadPoolExecutor)
            13 -> BaseAd.b(target as BaseAd)
            14 -> BaseAdLoader.a(target as BaseAdLoader)
            15 -> OMInjector.a(target as OMInjector)
            16 -> UnclosedAdDetector.a(target as UnclosedAdDetector)
            17 -> ActivityManager.b(target as ActivityManager)
            18 -> {
                val source = this.target as MenuActionSource
                var index = 0
                // Children are visited by index while all of them are still attached, and
                // removeAllViews() comes only after the loop so the indices stay valid. With three
                // children, 0, 1 and 2 are each passed along with releaseViewVisitor, then all
                // three are removed. A null child is reported as an IndexOutOfBoundsException.
                while (index < source.childCount) {
                    com.airbnb.lottie.a.c1(
                        source.releaseViewVisitor,
                        source.getChildAt(index) ?: throw IndexOutOfBoundsException()
                    )
                    ++index
                }
                source.removeAllViews()
            }
            19 -> {
                val tracker = this.target as VisibleViewsTracker
                tracker.updateScheduled = false
            }
            20 -> {
                val applier = this.target as DeferredStateApplier
                // The stored value is reapplied only when it is marked pending, and pending is
                // cleared either way, so running this twice in a row applies the value at most
                // once.
                if (applier.pending) {
                    applier.applyValue(applier.value, true)
                }
                applier.pending = false
            }
            21 -> (this.target as RelayoutView).requestLayout()
            // Resets the list to position 0, hides the scroll-to-top button and zeroes
            // scrollOffset, matching action 24.
            22 -> {
                val activity = this.target as BigFileActivity
                activity.binding.recFiles.scrollToPosition(0)
                activity.binding.scrollTopButton.visibility = View.GONE
                activity.scrollOffset = 0
            }
            // Stores the current vertical scroll offset before updateTitleVisibility reads the
            // activity state.
            23 -> {
                val activity = this.target as DuplicateFileActivity
                activity.scrollOffset = activity.binding.recFiles.computeVerticalScrollOffset()
                activity.updateTitleVisibility()
            }
            24 -> {
                val activity = this.target as FileDownloadActivity
                activity.binding.recFiles.scrollToPosition(0)
                activity.binding.scrollTopButton.visibility = View.GONE
                activity.scrollOffset = 0
            }
            // Both views are hidden together. The binding fields are cast to RecyclerView and
            // LinearLayout, so a layout with other types in those fields would fail here.
            25 -> {
                val activity = this.target as FileSearchActivity
                (activity.binding.i as RecyclerView).visibility = View.GONE
                (activity.binding.c as LinearLayout).visibility = View.GONE
            }
            // Same order as action 23: the scroll offset is saved before updateTitleVisibility
            // runs.
            26 -> {
                val activity = this.target as SimilarImagesActivity
                activity.scrollOffset = activity.binding.recFiles.computeVerticalScrollOffset()
                activity.updateTitleVisibility()
            }
            // The path strip scrolls to its end.
            27 -> {
                val pathsView = this.target as DownloadFilePathsView
                (pathsView.binding.pathsScrollView as HorizontalScrollView).fullScroll(View.FOCUS_RIGHT)
            }
            28 -> {
                val popupBuilder = this.target as FileSizePopupBuilder
                // A null popupWindow makes this a no-op, so running it when no popup is held does
                // nothing.
                popupBuilder.popupWindow?.dismiss()
            }
            else -> (target as io.appmetrica.analytics.impl.e_2).a()
        }
    }

}
