/*
 * Packs many unrelated one-argument callbacks into one class, and caseId picks which one invoke
 * runs against the untyped target. Most cases only cause side effects and return Unit: clearing a
 * data store, notifying variable observers, redrawing a bitmap drawable, rebuilding error overlays
 * and filling search results. Cases 1, 6, 8 and 20 return Booleans for use as filters. Case 21
 * returns the result of a raw SQL query. Cases that need the same typed argument go through the
 * invoke(String), invoke(Boolean) and onFlagChanged overloads, which switch on caseId again, so a
 * case number must stay consistent across these methods.
 */
package app.flow.collect

import com.bumptech.glide.AppGlobals
import android.view.Gravity
import android.graphics.Color
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import arrange.ArrangeBarBinding
import com.file.manager.toolbox.spfiles.R
import conm.file.box.ui.DuplicateFinderActivity
import conm.file.box.ui.FilePropertiesActivity
import conm.file.box.ui.FileSearchActivity
import conm.file.box.ui.MainActivity
import diverrors.ErrorCollectors
import diverrors.ErrorDetailsView
import diverrors.ErrorModelBinder
import diverrors.ErrorViewAction
import diverrors.ErrorViewController
import diverrors.ErrorViewModel
import divmodel.ScaleValue
import divslider.SliderMark
import divtext.CounterContainer
import divtext.EllipsizedTextView
import divvideo.PlayerController
import divvideo.PlayerView
import divview.BindingInfo
import divview.CompositeLogId
import divview.DelayedTaskHandler
import divview.ObserverRemoval
import divwidgets.GridContainerView
import divwidgets.InputFieldView
import divwidgets.InterceptingLayout
import divwidgets.PathAwareView
import divwidgets.TouchInterceptor
import drawables.ScalableBitmapDrawable
import expressions.VariableObserverRegistry
import files.FileData
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.jvm.internal.Lambda
import app.category.FileItemDelegate
import logs.TaggedTarget
import observers.ObserverIterator
import observers.ObserverList
import observers.Subscription
import sizeutils.DisplayUnits
import storage.DatabaseReader
import app.dispatch3.DispatchRunnable
import textutils.Strings
import variables.Variable
import variablestore.VariableScope
import variablestore.VariableStore
import viewsupport.ViewNames
import viewsupport.ViewRegistry

// Single-argument callbacks sharing one class; caseId selects the behaviour.
@Suppress("UNCHECKED_CAST")
class UiUpdateLambda(@JvmField val target: Any?, @JvmField val caseId: Int) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Turns a nullable flag into view state, and a null flag throws through the non-null
     * assertion. Cases 22 and 23 show the activity's loading overlay when the flag is true and
     * remove it from layout with GONE when it is false.
     */
    fun onFlagChanged(flag: Boolean?) {
        when (caseId) {
            22 -> {
                val loadingView: View = (target as DuplicateFinderActivity).binding.loadingView as FrameLayout
                loadingView.visibility = if (flag!!) View.VISIBLE else View.GONE
            }
            23 -> {
                val loadingView = (target as FilePropertiesActivity).binding.loadingView
                loadingView.visibility = if (flag!!) View.VISIBLE else View.GONE
            }
            else -> {
                // Every other caseId treats true as grid mode, where the list icon is drawn
                // unselected and the grid icon selected; false gives the reverse pair.
                val activity = target as MainActivity
                val listIcon = activity.binding.arrangeBar.ivArrangeList
                listIcon.setImageResource(
                    if (flag!!) R.drawable.iv_arrange_list_unselect else R.drawable.iv_arrange_list_select
                )
                ((activity.binding.arrangeBar as ArrangeBarBinding).ivArrangeGrid as ImageView).setImageResource(
                    if (flag) R.drawable.iv_arrange_grid_select else R.drawable.iv_arrange_grid_unselect
                )
            }
        }
    }

    /**
     * A target or argument of the wrong type for the chosen case throws ClassCastException.
     * Unknown caseIds fall through to onFlagChanged.
     */
    override fun invoke(p1: Any?): Any? = when (caseId) {
        // Completion handler: a non-null throwable is first published as ErrorState. The file's
        // absolute path is then removed from activeFiles under filesLock whether or not an error
        // occurred.
        0 -> {
            val error = p1 as Throwable?
            if (error != null) {
                (target as DataStoreHolder).stateFlow.value = ErrorState(error)
            }
            val holder = target as DataStoreHolder
            synchronized(DataStoreHolder.filesLock) {
                DataStoreHolder.activeFiles.remove(holder.file.absolutePath)
            }
            Unit
        }
        // Map-entry filter that is true when the entry's view, looked up through ViewNames, has a
        // name contained in the target collection.
        1 -> {
            val entry = p1 as Map.Entry<*, *>
            val names = target as Collection<Any?>
            val value = entry.value as View
            val viewMap = ViewRegistry.viewMap
            names.contains(ViewNames.nameOf(value))
        }
        2 -> {
            (p1 as MutableList<Any?>).add(target)
            Unit
        }
        // For a changed variable, every key that depends on it loses its cached value before that
        // key's observers run, so an observer reading cachedValues finds no old entry. toList
        // takes a snapshot of the key set, so the loop walks a fixed list even if observers change
        // dependentKeys.
        3 -> {
            val variable = p1 as Variable
            val registry = target as VariableObserverRegistry
            val keys = (registry.dependentKeys[variable.name] as Set<*>?)?.toList()
            if (keys != null) {
                for (key in keys as Iterable<String>) {
                    registry.cachedValues.remove(key)
                    val observers = registry.keyObservers[key] as ObserverList?
                    if (observers != null) {
                        val iterator = ObserverIterator(observers)
                        while (iterator.hasNext()) {
                            (iterator.next() as () -> Any?).invoke()
                        }
                    }
                }
            }
            Unit
        }
        // Cases 4 and 5 forward the name to invoke(String), which picks the listener source.
        4 -> {
            invoke(p1 as String)
            Unit
        }
        5 -> {
            invoke(p1 as String)
            Unit
        }
        // True only when the log id and the target carry equal tags.
        6 -> (p1 as CompositeLogId).tag == (target as TaggedTarget).tag
        7 -> {
            (target as DelayedTaskHandler).handler.removeCallbacksAndMessages(p1 as Map<*, *>)
            Unit
        }
        // Tree-walk filter: views that are not PathAwareView return true. Path-aware views return
        // false and are recorded in the target map under their path, with a later view replacing
        // an earlier one that has the same path. A null path is not recorded.
        8 -> {
            val currentView = p1 as View
            if (currentView !is PathAwareView) {
                true
            } else {
                val path = currentView.path
                if (path != null) {
                    (target as MutableMap<Any?, View>).put(path, currentView)
                }
                false
            }
        }
        // Swaps in the new bitmap and drops the cached rendering so that the next draw rebuilds
        // it. invalidateSelf then requests that redraw.
        9 -> {
            val bitmap = p1 as Bitmap
            val drawable = target as ScalableBitmapDrawable
            drawable.bitmap = bitmap
            drawable.cache = null
            drawable.needsUpdate = true
            drawable.invalidateSelf()
            Unit
        }
        10 -> {
            val longValue = (p1 as Number).toLong()
            val grid = target as GridContainerView
            // Clamp to the Int range
            val high = longValue shr 31
            // Only values from Int.MIN_VALUE to Int.MAX_VALUE shift to 0 or -1. For example 5
            // gives 0 and stays 5, 3_000_000_000 gives 1 and becomes Int.MAX_VALUE, and
            // -3_000_000_000 gives -2 and becomes Int.MIN_VALUE.
            grid.setColumnCount(
                if (high != 0L && high != -1L) (if (longValue > 0L) Int.MAX_VALUE else Int.MIN_VALUE)
                else longValue.toInt()
            )
            Unit
        }
        // Cases 11, 14 and 16 forward to invoke(Boolean), which chooses the target type.
        11 -> {
            invoke(p1 as Boolean)
            Unit
        }
        12 -> {
            (target as EllipsizedTextView).setEllipsis(p1 as CharSequence)
            Unit
        }
        13 -> {
            (target as TextView).setText(p1 as CharSequence, TextView.BufferType.NORMAL)
            Unit
        }
        14 -> {
            invoke(p1 as Boolean)
            Unit
        }
        15 -> {
            (target as PlayerView).setScale(p1 as ScaleValue)
            Unit
        }
        16 -> {
            invoke(p1 as Boolean)
            Unit
        }
        // Brings the error overlay in line with the new model. When there was no earlier model or
        // the details mode changed, both the counter and details views are removed, so the mode
        // that is kept is rebuilt from scratch below.
        17 -> {
            val model = p1 as ErrorViewModel
            val controller = target as ErrorViewController
            val current = controller.currentModel
            val root = controller.root
            if (current == null || model == null || current.detailsShown != model.detailsShown) {
                val counter = controller.counterView
                if (counter != null) {
                    root.removeView(counter)
                }
                controller.counterView = null
                val details = controller.detailsView
                if (details != null) {
                    root.removeView(details)
                }
                controller.detailsView = null
            }
            if (model != null) {
                val detailsShown = model.detailsShown
                val warningCount = model.warningCount
                val errorCount = model.errorCount
                // The details view is created once, fills the root, and gets two ErrorViewAction
                // callbacks numbered 0 and 1.
                if (detailsShown) {
                    if (controller.detailsView == null) {
                        val context = root.context
                        val detailsView = ErrorDetailsView(
                            context,
                            ErrorViewAction(controller, 0),
                            ErrorViewAction(controller, 1)
                        )
                        root.addView(detailsView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                        controller.detailsView = detailsView
                    }
                    val details = controller.detailsView
                    if (details != null) {
                        var text = model.warningDetails
                        val errorText = model.errorDetails
                        // Text choice: with both counts positive it is errors, a blank line, then
                        // warnings. With no warnings it is the error text alone, even when
                        // errorCount is also 0. Otherwise it is the warning text, for example
                        // errorCount 0 and warningCount 2.
                        if (errorCount > 0 && warningCount > 0) {
                            text = Strings.concat(errorText, "\n\n", text)
                        } else if (warningCount <= 0) {
                            text = errorText
                        }
                        details.detailsText.text = text
                    }
                } else {
                    // A non-empty counterText creates the counter once: a 12sp centred 24dp square
                    // with 8dp margins, wrapped in a CounterContainer that fills the root. Empty
                    // text removes any existing counter.
                    val length = model.counterText.length
                    var background = R.drawable.error_counter_background
                    if (length > 0) {
                        if (controller.counterView == null) {
                            val context = root.context
                            val counterView = AppCompatTextView(context, null)
                            counterView.setBackgroundResource(R.drawable.error_counter_background)
                            counterView.setTextSize(12.0f)
                            counterView.setTextColor(Color.BLACK)
                            counterView.setGravity(Gravity.CENTER)
                            counterView.setElevation(
                                counterView.resources.getDimension(R.dimen.div_shadow_elevation)
                            )
                            counterView.setOnClickListener(com.applovin.mediation.nativeAds.ClickDispatcher(controller, 9))
                            val displayMetrics = root.context.resources.displayMetrics
                            val size = DisplayUnits.dpToPx(24, displayMetrics)
                            val params = ViewGroup.MarginLayoutParams(size, size)
                            val margin = DisplayUnits.dpToPx(8, displayMetrics)
                            params.topMargin = margin
                            params.leftMargin = margin
                            params.rightMargin = margin
                            params.bottomMargin = margin
                            val container = CounterContainer(root.context)
                            container.addView(counterView, params)
                            root.addView(container, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                            controller.counterView = container
                        }
                    } else {
                        val counter = controller.counterView
                        if (counter != null) {
                            root.removeView(counter)
                        }
                        controller.counterView = null
                    }
                    // counterView holds the container, and the text view is its first child. The
                    // background is warning_error when both counts are positive, warning when only
                    // warnings exist, and otherwise the error background chosen above.
                    val counterContainer: ViewGroup? = controller.counterView
                    val childAt = counterContainer?.getChildAt(0)
                    val counterText = childAt as? AppCompatTextView
                    if (counterText != null) {
                        counterText.text = model.counterText
                        if (warningCount > 0 && errorCount > 0) {
                            background = R.drawable.warning_error_counter_background
                        } else if (warningCount > 0) {
                            background = R.drawable.warning_counter_background
                        }
                        counterText.setBackgroundResource(background)
                    }
                }
            }
            // Stored last so that the next call compares detailsShown against this model.
            controller.currentModel = model
            Unit
        }
        // Rebinds the error observer: the subscription kept from the last binding is closed, and
        // the observer joins the collector for the new binding's tag and data. After a refresh it
        // is called at once with the current errors and warnings, and an ObserverRemoval is stored
        // so that the next rebind can detach it.
        18 -> {
            val binding = p1 as BindingInfo
            val holder = (target as ErrorModelBinder).model
            val previous: AutoCloseable? = holder.g as Subscription?
            previous?.close()
            val collector = (holder.b as ErrorCollectors).getOrCreate(binding.tag, binding.data)
            val observer = holder.h as (Any?, Any?) -> Any?
            collector.observers.add(observer)
            collector.refresh()
            observer.invoke(collector.errors, collector.warnings)
            holder.g = ObserverRemoval(1, collector, observer)
            Unit
        }
        19 -> {
            (p1 as RecyclerView).setRecycledViewPool(target as RecyclerView.RecycledViewPool)
            Unit
        }
        // True for slider marks whose position falls outside the target range, including its
        // endpoints being excluded from the true result.
        20 -> !(target as ClosedFloatingPointRange<Float>).contains((p1 as SliderMark).position)
        21 -> {
            val reader = p1 as DatabaseReader
            // Quotes inside ids are doubled so they stay inside the string literals
            val query = "\n    SELECT raw_json_id, raw_json_data\n    FROM raw_json\n    WHERE raw_json_id IN\n " +
                (target as Set<*>).joinToString("', '", "('", "')") { it.toString().replace("'", "''") }
            // Ids {a, b'c} give IN ('a', 'b''c'). An empty set still yields IN (''), because the
            // prefix and postfix are always added. No bind arguments are passed, since all values
            // are inlined.
            reader.mDb.rawQuery(query, arrayOf<String>())
        }
        22 -> {
            onFlagChanged(p1 as Boolean?)
            Unit
        }
        23 -> {
            onFlagChanged(p1 as Boolean?)
            Unit
        }
        // Search results: the adapter is cleared and a DispatchRunnable is posted to the list view
        // before the new items are built. Each file becomes a FileItemDelegate with a 24dp top
        // margin, converted with display density, for example 24 × 2.75 = 66 px. The whole list is
        // submitted once.
        24 -> {
            val targetFiles = p1 as ArrayList<*>
            val activity = target as FileSearchActivity
            val adapter = activity.adapter
            adapter.clearItems()
            (activity.binding.i as RecyclerView).post(DispatchRunnable(21, activity, targetFiles))
            val list = ArrayList<FileItemDelegate>()
            for (file in targetFiles as Iterable<FileData>) {
                val item = FileItemDelegate(activity, file)
                // A missing library context throws for the first file and stops the build before
                // anything is submitted, leaving the adapter cleared.
                val context = AppGlobals.emLibraryContext
                    ?: throw IllegalArgumentException("EMLibrary\u672a\u521d\u59cb\u5316")
                item.topMargin = (24.0f * context.resources.displayMetrics.density).toInt()
                item.callback = activity.fileItemCallback
                list.add(item)
            }
            adapter.submitItems(list)
            Unit
        }
        else -> {
            onFlagChanged(p1 as Boolean?)
            Unit
        }
    }

    /**
     * Case 4 notifies the VariableStore's listeners and any other case notifies the
     * VariableScope's. Iterating a ConcurrentLinkedQueue is weakly consistent, so listeners added
     * or removed during the loop neither throw nor are guaranteed to be seen.
     */
    fun invoke(variableName: String) {
        when (caseId) {
            4 -> for (listener in (target as VariableStore).listeners as ConcurrentLinkedQueue<(String) -> Any?>) {
                listener.invoke(variableName)
            }
            else -> for (listener in (target as VariableScope).listeners as ConcurrentLinkedQueue<(String) -> Any?>) {
                listener.invoke(variableName)
            }
        }
    }

    /**
     * Case 11 enables or disables an input field, and the extra call runs only when a focused
     * field is being disabled, before enabled is cleared.
     */
    fun invoke(value: Boolean) {
        when (caseId) {
            11 -> {
                if (!value) {
                    val view: View = target as InputFieldView
                    if (view.isFocused) {
                        com.airbnb.lottie.a.u(view)
                    }
                }
                (target as InputFieldView).enabled = value
            }
            14 -> {
                target as PlayerController
            }
            else -> (target as InterceptingLayout).setOnInterceptTouchEventListener(
                if (value) TouchInterceptor.instance else null
            )
        }
    }
}
