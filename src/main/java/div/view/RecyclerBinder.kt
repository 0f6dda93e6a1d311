/*
 * Configures a recycler view from a div description, resolving each property through the binding
 * context's expression resolver. Orientation, scrollbars, column count, spacing and scroll mode
 * are applied first. Old item decorations are then replaced, a snap helper is attached or
 * detached, and a linear or grid layout manager is installed. When a current state exists, the
 * initial scroll is restored afterwards; this needs the layout manager already set, because it is
 * read back from the view.
 */
package div.view

import androidx.recyclerview.widget.DivLinearLayoutManager

import app.dispatch.u7_2
import app.dispatch.w7_2
import app.dispatch.x7_2

import c7.k0

import ca.s0_2

import com.yandex.div.core.view2.divs.gallery.DivGridLayoutManager

import views.a0_2
import views.l0_2

import javax.inject.Provider

import kotlin.NoWhenBranchMatchedException

import app.div.filemanager.b0_2

class RecyclerBinder(val baseBinder: s0_2,val viewCreator: b0_2,val divBinder: Provider<*>,val divPatchCache: f9.c_2,val scrollInterceptionAngle: Float) {
    fun bindRecycler(bindingContext: app.div.filemanager.BindingContext, recyclerView: a0_2, div: x7_2) {
        val metrics = recyclerView.resources.displayMetrics
        val expressionResolver = bindingContext.b
        val orientation = div.v.a(expressionResolver)
        // 0 means horizontal and 1 means any other orientation; this integer drives the
        // scrollbars, the decoration and the layout manager.
        val orientationInt = if (orientation == u7_2.HORIZONTAL) {
            0
        } else {
            1
        }
        // A scrollbar appears only on the scrolling axis and only in AUTO mode, so a vertical
        // gallery in AUTO gets a vertical bar and no horizontal one.
        val isScrollbarEnabled = div.B.a(expressionResolver) == w7_2.AUTO
        recyclerView.setVerticalScrollBarEnabled(
            isScrollbarEnabled && orientationInt == 1
        )
        recyclerView.setHorizontalScrollBarEnabled(
            isScrollbarEnabled && orientationInt == 0
        )
        recyclerView.setScrollbarFadingEnabled(false)
        // A missing column count counts as one column, which selects the linear branches below;
        // any other value selects the grid ones.
        val columnsCount = div.g?.a(expressionResolver) ?: 1L
        recyclerView.setClipChildren(false)
        val spaceItemDecoration = if (columnsCount == 1L) {
            val mainSpacing = ca.h_2.y(div.r.a(expressionResolver), metrics)
            hb.j_2(mainSpacing, 0, orientationInt, 61)
        } else {
            val mainSpacing = ca.h_2.y(div.r.a(expressionResolver), metrics)
            // Cross-axis spacing falls back to the main spacing when div.j is absent.
            val crossSpacing = div.j
                ?.a(expressionResolver)
                ?.let { ca.h_2.y(it, metrics) } ?: mainSpacing
            hb.j_2(mainSpacing, crossSpacing, orientationInt, 57)
        }
        // Removing from the last index down keeps the remaining indices valid, and clearing them
        // all stops repeated binds from stacking decorations.
        for (index in recyclerView.getItemDecorationCount() - 1 downTo 0) {
            recyclerView.h0(index)
        }
        recyclerView.n(spaceItemDecoration)
        val scrollMode = div.A.a(expressionResolver)
        recyclerView.setScrollMode(scrollMode)
        // Ordinal 1 detaches any stored snap helper by passing null; ordinal 0 reuses the stored
        // helper, or creates and stores one, and then attaches it to this view.
        when (scrollMode.ordinal) {
            1 -> {
                recyclerView.getPagerSnapStartHelper()?.a(null)
            }
            0 -> {
                ca.h_2.y(div.r.a(expressionResolver), recyclerView.resources.displayMetrics)
                (recyclerView.getPagerSnapStartHelper() ?: da.h_2().also {
                    recyclerView.setPagerSnapStartHelper(it)
                }).a(recyclerView)
            }
        }
        val layoutManager: da.e_2 = if (columnsCount == 1L) {
            DivLinearLayoutManager(bindingContext, recyclerView, div, orientationInt)
        } else {
            DivGridLayoutManager(bindingContext, recyclerView, div, orientationInt)
        }
        recyclerView.setLayoutManager(layoutManager.i())
        recyclerView.setScrollInterceptionAngle(scrollInterceptionAngle)
        recyclerView.B0?.clear()
        bindingContext.a.getCurrentState()?.let { state ->
            val path = div.p ?: div.hashCode().toString()
            val scrollState = state.b[path] as s9.g_2?
            val initialScrollPosition = if (scrollState != null) {
                scrollState.a_4
            } else {
                // Clamp the default item index to the Int range
                val defaultItem = div.k.a(expressionResolver)
                // A Long fits in an Int exactly when shifting it right by 31 leaves 0 or -1:
                // 3_000_000_000 shr 31 is 1, so it becomes Int.MAX_VALUE, while -5 shr 31 is -1
                // and -5 is kept.
                val highBits = defaultItem shr 31
                if (highBits != 0L && highBits != -1L) {
                    if (defaultItem > 0L) Int.MAX_VALUE else Int.MIN_VALUE
                } else {
                    defaultItem.toInt()
                }
            }
            // Without saved state, the offset is the right or the left padding, chosen by k0.V.
            val initialScrollOffset: Int? = if (scrollState != null) {
                scrollState.b
            } else if (k0.V(recyclerView)) {
                recyclerView.getPaddingRight()
            } else {
                recyclerView.getPaddingLeft()
            }
            val scrollPosition = when (scrollMode.ordinal) {
                0 -> da.i_2.CENTER
                1 -> da.i_2.DEFAULT
                else -> throw NoWhenBranchMatchedException()
            }
            (recyclerView.layoutManager as? da.e_2).let {
                // A null offset can only come from saved state; k is then used, and n is used
                // whenever an offset exists.
                when {
                    initialScrollOffset == null && initialScrollPosition == 0 -> {
                        it?.k(initialScrollPosition, scrollPosition)
                    }
                    initialScrollOffset != null -> {
                        it?.n(
                            initialScrollPosition,
                            initialScrollOffset,
                            scrollPosition
                        )
                    }
                    else -> {
                        it?.k(initialScrollPosition, scrollPosition)
                    }
                }
            }
            // This listener is added only when a current state exists and receives the state key,
            // the state and the layout manager.
            recyclerView.o(
                com.google.android.material.datepicker.r_2(
                    path,
                    state,
                    layoutManager
                )
            )
        }
        recyclerView.o(
            da.f_2(
                bindingContext,
                recyclerView,
                layoutManager,
                div
            )
        )
        // Passing null when div.x is false clears any listener left by an earlier bind.
        recyclerView.setOnInterceptTouchEventListener(
            if (div.x.a(expressionResolver)) {
                l0_2.a
            } else {
                null
            }
        )
    }
}
