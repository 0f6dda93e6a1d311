/*
 * Routes clicks from many unrelated views through one when on kind. Several low kinds pass the
 * click to static handlers or methods of library widget and ad types. Kinds 9 to 11 drive a panel
 * header, a select view's popup and an overflow menu built from bound items, and 13 to 15 close
 * their screen. Kinds 16 to 21 forward a file row, size picker or PIN cell to its screen's
 * callback. The default branch handles a safe-box or add-file row: it enters directories, opens
 * files, or starts RemoveFilesJob on the IO dispatcher for entries missing on disk. Most branches
 * do nothing when their callback is null.
 */
package com.applovin.mediation.nativeAds

import android.view.ViewGroup
import com.bumptech.glide.AppGlobals
import android.text.method.PasswordTransformationMethod
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.Toast

import androidx.appcompat.widget.z_2
import androidx.constraintlayout.widget.ConstraintLayout

import app.dispatch.MenuItemModel

import divbinding.MenuItemClickHandler
import divbinding.OverflowMenuBinder
import divbinding.ViewFocusUtils

import com.chartboost.sdk.impl.e6_2
import com.file.manager.toolbox.spfiles.R
import com.google.android.material.datepicker.w_2
import com.google.android.material.textfield.c_2
import com.google.android.material.textfield.j_2
import com.google.android.material.textfield.u_2
import com.inmobi.media.Y7
import com.inmobi.media.b2_2
import com.inmobi.media.z6_2
import com.wyz.emlibrary.custom.RoundedCornerView
import com.yandex.mobile.ads.features.debugpanel.ui.IntegrationInspectorActivity

import conm.file.box.ui.AppInstalledActivity
import conm.file.box.ui.BrowseActivity
import conm.file.box.ui.FileRecentActivity
import conm.file.box.ui.FileSearchActivity
import conm.file.box.ui.SafeBoxActivity
import conm.file.box.ui.SafeFileAddActivity
import conm.file.box.ui.custom.FileSizeThresholdView

import files.FileData

import app.cleaner.RemoveFilesJob

import menu.MenuModel
import menu.MenuPopupPresenter

import selectview.SelectView

import panel.PanelHeaderView
import panel.PanelState

import popup.FileSizePopupBuilder

import app.category.CategoryCallback
import app.filebox.action.ActivityEventHandler
import app.filebox.action.FileRecentItemHandler
import app.filebox.action.SafeBoxStateCallback
import app.filebox.action.SafeFileAddHandler
import app.filebox.action.TotalSizeListener

import java.io.File

import ui.filelist.FileGridItemView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.category.CategoryContentItem
import app.category.SafeFileAddItem
import app.category.PassPinHolder
import app.category.FileCategoryItem
import app.category.FileItemDelegate

/**
 * One click listener shared by many views. The target is cast to the type its kind expects, so a
 * mismatched pair throws ClassCastException. Any kind outside 0 to 21 falls through to the
 * SafeFileAddItem branch.
 */
class ClickDispatcher(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            // Kinds 0, 1, 6, 7, 8 and 12 pass the target and the clicked view, which may be null,
            // to a static handler on the target's own class.
            0 -> MaxNativeAdView.b((target as MaxNativeAd), view)
            1 -> e6_2.a((target as e6_2), view)
            2 -> {
                val picker = target as w_2
                picker.T.setEnabled(picker.e().w())
                picker.R_2.toggle()
                // G only flips between 1 and 0, and any value other than 1 becomes 1.
                picker.G = if (picker.G == 1) 0 else 1
                // i receives R_2 after both the toggle and the flip of G, and h runs last.
                picker.i(picker.R_2)
                picker.h()
            }
            3 -> {
                // When i is null, neither the clear nor q() runs. A field whose text is null still
                // reaches q().
                val edit = (target as c_2).i
                if (edit != null) {
                    edit.text?.clear()
                    (target as c_2).q()
                }
            }
            4 -> (target as j_2).u()
            5 -> {
                val delegate = target as u_2
                val txtPwd = delegate.f
                if (txtPwd != null) {
                    // Changing the transformation method resets the text, so the cursor end is
                    // saved first and restored after the swap. A negative value means there is no
                    // selection, and restoring is skipped.
                    val cursorPos = txtPwd.selectionEnd
                    if (delegate.f != null && delegate.f!!.transformationMethod is PasswordTransformationMethod) {
                        // A null method shows the text as typed. Any other current method, or
                        // none, switches the field back to masked.
                        delegate.f!!.transformationMethod = null
                    } else {
                        delegate.f!!.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (cursorPos >= 0) {
                        // The cursor is restored collapsed at the saved end, so an end of 4 puts
                        // it after the fourth character.
                        delegate.f!!.setSelection(cursorPos)
                    }
                    (target as u_2).q()
                }
            }
            6 -> Y7.a((target as Y7), view)
            7 -> b2_2.a((target as b2_2), view)
            8 -> z6_2.a((target as z6_2), view)
            9 -> {
                val header = target as PanelHeaderView
                val stateHolder = header.stateHolder
                // The panel's state is replaced by a copy built from its current state, not
                // changed in place, and b receives that copy.
                stateHolder.b(PanelState.copyWithDefaults(stateHolder.i as PanelState, true, 0, 0, null, null, 30))
            }
            10 -> {
                val selectView = target as SelectView
                val focusTracker = selectView.focusTracker
                // Focus is released only when a tracker is set, but the popup is shown either way.
                if (focusTracker != null) {
                    ViewFocusUtils.releaseFocus(selectView, focusTracker)
                }
                val popupWindow = selectView.popupWindow
                val listView = popupWindow.listView
                // The list moves to the first item after any header before the popup shows. A
                // popup with no list yet is shown without that step.
                listView?.setSelectionAfterHeaderView()
                popupWindow.show()
            }
            11 -> {
                val menuView = target as overflow.OverflowMenuView
                // The anchor is the clicked view itself, so a null view throws here.
                val popupMenu = z_2(view!!.context, view, Gravity.BOTTOM or Gravity.LEFT)
                val provider = menuView.menuProvider
                // Without a provider, the popup opens with none of the bound items added.
                if (provider != null) {
                    val menuBinder = provider as OverflowMenuBinder
                    val bindingScope = menuBinder.bindingScope
                    val hostView = bindingScope.hostView
                    val resolver = bindingScope.resolver
                    val menu = popupMenu.c as MenuModel
                    for (item in menuBinder.items as List<MenuItemModel>) {
                        // The size is read before the item is added, so each handler gets the
                        // zero-based position of its own item, for example 0, 1, 2 for three
                        // items.
                        val size = menu.items.size
                        // Each label is evaluated against the scope's resolver when the click
                        // happens, so it reflects the data at that moment.
                        val menuItem = menu.addItem(0, 0, 0, item.text.evaluate(resolver) as CharSequence)
                        val actionBinder = menuBinder.actionBinder
                        menuItem.clickListener = MenuItemClickHandler(hostView, item, resolver, actionBinder, size)
                    }
                }
                // The presenter is read after the items are added, so the menu is complete when it
                // first shows.
                val presenter = popupMenu.e as MenuPopupPresenter
                // If the popup is already open, the click does nothing, so repeated taps never
                // stack menus.
                if (!presenter.isShowing()) {
                    if (presenter.anchor == null) {
                        throw IllegalStateException("MenuPopupHelper cannot be used without an anchor")
                    }
                    presenter.showPopup(0, 0, false, false)
                }
            }
            12 -> IntegrationInspectorActivity.d((target as IntegrationInspectorActivity), view)
            // Kinds 13 to 15 only close their screen, and the clicked view is never read.
            13 -> (target as AppInstalledActivity).finish()
            14 -> (target as BrowseActivity).finish()
            15 -> (target as FileSearchActivity).finish()
            16 -> {
                val recentView = target as FileGridItemView
                val fileData = recentView.fileData
                // Nothing happens until the cell has both data and a host. The host must be a
                // FileRecentItemHandler, or the cast throws.
                if (fileData != null) {
                    val listener = recentView.mCallback
                    if (listener != null) {
                        val recentActivity = (listener as FileRecentItemHandler).recentActivity
                        FileRecentActivity.openRecentFile(recentActivity, fileData)
                    }
                }
            }
            17 -> {
                val view2 = target as FileSizeThresholdView
                val listener = view2.mCallback
                if (listener != null) {
                    // The popup anchors to the view's first child, which must be a
                    // ConstraintLayout.
                    val parent = view2.getChildAt(0) as ConstraintLayout
                    val callback = listener as TotalSizeListener
                    val activity = callback.bigFileActivity
                    // Every click builds a new popup with its own window, and any earlier popup is
                    // not reused.
                    val popup = FileSizePopupBuilder(activity)
                    // The popup reports its choice to the activity's threshold listener and starts
                    // with the activity's current threshold marked.
                    popup.listener = activity.thresholdListener
                    val threshold = activity.sizeThreshold
                    popup.selectedThreshold = threshold
                    // The last argument makes the window focusable.
                    popup.popupWindow = PopupWindow(
                        (popup.binding as z_2).b as LinearLayout,
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true
                    )
                    // Row of the popup that matches the current threshold
                    val index = when (threshold) {
                        // Only these exact values select rows 0 to 2. Any other threshold,
                        // including 0, highlights row 3.
                        1073741824L -> 0
                        // For example, a threshold of 838860800 selects row 1.
                        838860800L -> 1
                        524288000L -> 2
                        else -> 3
                    }
                    // The row is selected before the window is shown, so the highlight is already
                    // in place when it appears.
                    popup.selectIndex(index)
                    val window = popup.popupWindow as PopupWindow
                    // If this context is not set, the call fails with IllegalArgumentException
                    // after the popup is built, and nothing is shown.
                    val context = AppGlobals.emLibraryContext
                        ?: throw IllegalArgumentException("EMLibrary\u672a\u521d\u59cb\u5316")
                    // This lifts the dropdown by 12 dp converted to pixels. At density 3.0 that is
                    // 36 px upward, so it overlaps the anchor's bottom edge.
                    window.showAsDropDown(parent, 0, -(12.0f * context.resources.displayMetrics.density).toInt())
                }
            }
            18 -> {
                val holder = target as FileItemDelegate
                val listener = holder.callback
                if (listener != null) {
                    val fileData = holder.fileData
                    // FileItemCallback holds the search screen, which receives the row's file;
                    // without a callback the tap is ignored.
                    FileSearchActivity.openSearchResult(listener.activity, fileData)
                }
            }
            19 -> {
                val holder = target as CategoryContentItem
                val listener = holder.callback
                // The callback must be a CategoryCallback, or the cast throws ClassCastException.
                if (listener != null) {
                    val fileData = holder.fileData
                    (listener as CategoryCallback).onItemClick(fileData)
                }
            }
            20 -> {
                val holder = target as FileCategoryItem
                val listener = holder.holder
                if (listener != null) {
                    val fileData = holder.fileData
                    // Unlike kinds 18 and 19, the listener here is called directly, with no cast.
                    listener.onFileSelected(fileData)
                }
            }
            21 -> {
                val holder = target as PassPinHolder
                val pinView = holder.binding.pinView
                val digits = pinView.pinDigits
                // An empty digit list gives -1, and the click is then ignored.
                val index = digits.size - 1
                if (index != -1) {
                    // The PIN cells sit in the first child row, so the cell at the last digit's
                    // position is turned back. For example, after three digits that is index 2.
                    val childAt = (pinView.getChildAt(0) as LinearLayout).getChildAt(index)
                    val cornerView: RoundedCornerView? = if (childAt is RoundedCornerView) childAt else null
                    if (cornerView != null) {
                        // The last digit is removed only when its matching child is a
                        // RoundedCornerView, so the digit list and the highlighted cells stay the
                        // same length.
                        digits.removeAt(digits.size - 1)
                        // setViewColor is given a color resource ID, which restores the unselected
                        // look.
                        cornerView.setViewColor(R.color.pin_unselect_color)
                    }
                }
            }
            else -> {
                val holder = target as SafeFileAddItem
                val fileBean: FileData = holder.fileData
                // The type must equal "Dir" exactly, and any other value is treated as a file.
                val isDirectory = fileBean.type == "Dir"
                // Both branches ignore taps on rows without a holder, and the holder must be an
                // ActivityEventHandler.
                if (isDirectory) {
                    val listener = holder.holder
                    if (listener != null) {
                        val handler = listener as ActivityEventHandler
                        when (handler.type) {
                            // In mode 0, tapping a directory does nothing.
                            0 -> {
                            }
                            else -> {
                                val bean = File(fileBean.path)
                                // A directory that no longer exists is silently ignored, and the
                                // current listing stays.
                                if (bean.exists()) {
                                    val safeFileAddActivity = handler.target as SafeFileAddActivity
                                    // currentPath is updated before the list is cleared and
                                    // reloaded, so later steps see the new directory.
                                    safeFileAddActivity.currentPath = fileBean.path
                                    // The old entries are cleared and the list redrawn before
                                    // loading, so rows from the previous directory neither linger
                                    // nor mix with the new ones.
                                    safeFileAddActivity.fileList.clear()
                                    safeFileAddActivity.refreshList()
                                    safeFileAddActivity.loadDirectory(bean)
                                }
                            }
                        }
                    }
                } else {
                    val listener = holder.holder
                    if (listener != null) {
                        val handler = listener as ActivityEventHandler
                        val mode = handler.type
                        val host = handler.target
                        when (mode) {
                            0 -> {
                                // On the safe-box screen, existence is checked through the entry's
                                // extra field, not its path.
                                val safeBoxActivity = host as SafeBoxActivity
                                // Mode 0 checks storedPath, while the other mode checks path,
                                // because each host lists a different location for the same entry.
                                if (!File(fileBean.extra).exists()) {
                                    val errorMsg = safeBoxActivity.getString(R.string.toast_file_not_exists)
                                    Toast.makeText(safeBoxActivity, errorMsg, Toast.LENGTH_SHORT).show()
                                    val fileList = arrayListOf(fileBean)
                                    // The loading flag is raised before the removal job starts on
                                    // the IO dispatcher, so the screen shows progress while the
                                    // missing entry is removed. The job receives a one-element
                                    // list.
                                    safeBoxActivity.loadingState.setValue(true)
                                    // When the job finishes, SafeBoxStateCallback mode 0 clears
                                    // the selection, passes the result to updateSelection, deletes
                                    // the entry's box record and posts a FilesChangedEvent.
                                    safeBoxActivity.scope.launch(
                                        Dispatchers.IO,
                                        block = { RemoveFilesJob(fileList) { SafeBoxStateCallback(safeBoxActivity, 0)(it) }.process() }
                                    )
                                } else {
                                    // The file is only opened when it still exists on disk.
                                    AppGlobals.openFile(safeBoxActivity, fileBean)
                                }
                            }
                            else -> {
                                // Any non-zero type treats the host as SafeFileAddActivity.
                                val safeFileAddActivity2 = host as SafeFileAddActivity
                                // The add-file screen checks the entry's path on disk.
                                if (!File(fileBean.path).exists()) {
                                    val errorMsg2 = safeFileAddActivity2.getString(R.string.toast_file_not_exists)
                                    Toast.makeText(safeFileAddActivity2, errorMsg2, Toast.LENGTH_SHORT).show()
                                    val fileList2 = arrayListOf(fileBean)
                                    safeFileAddActivity2.loadingState.setValue(true)
                                    // This mirrors the mode 0 branch, but the removal job reports
                                    // back through SafeFileAddHandler.
                                    safeFileAddActivity2.scope.launch(
                                        Dispatchers.IO,
                                        block = { RemoveFilesJob(fileList2, SafeFileAddHandler(safeFileAddActivity2, 0)).process() }
                                    )
                                } else {
                                    // The file opens only when its path exists at the moment of
                                    // the tap.
                                    AppGlobals.openFile(safeFileAddActivity2, fileBean)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

}
