/*
 * Exposes a Chip or an s_2 view to accessibility services as virtual children through
 * ExploreByTouchHelper, and mode decides which view each callback casts to and reads. In mode 0
 * the chip body is virtual id 0. A second id 1 exists when chip.d() holds and the close-icon
 * checks pass, and clicks on it go to the chip's listener A. In mode 1 each entry of the view's G
 * list is one child, identified by its position. Hit-testing compares an entry's A and B with y
 * and its C and D with x. getVirtualView is the bounds-checked lookup that the mode 1 action and
 * node callbacks share.
 */
package app.chip.accessibility

import android.view.SoundEffectConstants
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.TextView
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.customview.widget.ExploreByTouchHelper
import ca.s2_2
import ca.v_2
import app.ui.alignment.b_2
import com.file.manager.toolbox.spfiles.R
import chip.Chip
import com.kwai.network.image.kt
import hb.s_2

/**
 * Each constructor sets mode and view together, so mode 0 branches can always cast view to Chip
 * and mode 1 branches can always cast it to s_2.
 */
class ChipAccessibilityHelper : ExploreByTouchHelper {

    // 0: helper for a Chip, 1: helper for a text view with virtual items
    @JvmField
    val mode: Int

    @JvmField
    val view: TextView

    /**
     * chip supplies the state and text read by the callbacks, while chip2 is the host handed to
     * ExploreByTouchHelper.
     */
    constructor(chip: Chip, chip2: Chip) : super(chip2) {
        mode = 0
        view = chip
    }

    /**
     * Here the same s_2 is both the host and the view whose G list holds the virtual children.
     */
    constructor(chipGroup: s_2) : super(chipGroup) {
        mode = 1
        view = chipGroup
    }

    /**
     * Returns null for -1 (ExploreByTouchHelper's host id), for an empty G, or for an id outside 0
     * until size. Example: with 3 entries, id 2 gives the third entry and id 3 gives null.
     */
    fun getVirtualView(virtualViewId: Int): b_2? {
        var virtualView: b_2? = null
        if (virtualViewId != -1) {
            val chipGroup = view as s_2
            if (chipGroup.G.size != 0 && virtualViewId < chipGroup.G.size && virtualViewId >= 0) {
                virtualView = chipGroup.G[virtualViewId] as b_2
            }
        }
        return virtualView
    }

    public override fun getVirtualViewAt(x: Float, y: Float): Int {
        when (mode) {
            0 -> {
                val chip = view as Chip
                // Returns 1 when chip.d() holds and the point lies inside the RectF from
                // Chip.a(chip). Otherwise it returns 0, so in mode 0 every touch maps to a child
                // and none to the host.
                return if (chip.d() && Chip.a(chip).contains(x, y)) 1 else 0
            }
            else -> {
                // Entries are scanned in list order and the comparisons include equality, so a
                // point on a shared edge goes to the earlier entry. Example: entry 0 spans C..D
                // 0..50 and entry 1 spans 50..100, so x=50 returns 0. No match returns -1, the
                // host id.
                var index = 0
                for (obj in (view as s_2).G) {
                    val item = obj as b_2
                    if (item.A <= y && item.B >= y && item.C <= x && item.D >= x) {
                        return index
                    }
                    index++
                }
                return -1
            }
        }
    }

    public override fun getVisibleVirtualViews(list: MutableList<Int>) {
        when (mode) {
            0 -> {
                // Id 0 is listed unconditionally. Id 1 needs chip.d(), a non-null x_3 with d0 set,
                // and a non-null listener A.
                list.add(0)
                val chip = view as Chip
                if (chip.d()) {
                    val closeIcon = chip.x_3
                    if (closeIcon != null && closeIcon.d0 && chip.A != null) {
                        list.add(1)
                    }
                }
                return
            }
            else -> {
                var index = 0
                // Ids are simply 0 until G.size, the same positions that getVirtualViewAt returns
                // and getVirtualView accepts.
                for (obj in (view as s_2).G) {
                    list.add(index)
                    index++
                }
                return
            }
        }
    }

    public override fun onPerformActionForVirtualView(virtualViewId: Int, action: Int, args: Bundle?): Boolean {
        when (mode) {
            0 -> {
                var handled = false
                // Only ACTION_CLICK is handled in mode 0; any other action returns false.
                if (action == AccessibilityNodeInfoCompat.ACTION_CLICK) {
                    if (virtualViewId == 0) {
                        handled = (view as Chip).performClick()
                    } else if (virtualViewId == 1) {
                        val chip = view as Chip
                        // For id 1 the click sound plays before listener A runs, and K.z(1, 1)
                        // runs whenever L is set. handled becomes true only if a listener was
                        // present.
                        chip.playSoundEffect(SoundEffectConstants.CLICK)
                        val listener: View.OnClickListener? = chip.A
                        if (listener != null) {
                            listener.onClick(chip)
                            handled = true
                        }
                        if (chip.L) {
                            chip.K.z(1, 1)
                        }
                    }
                }
                return handled
            }
            else -> {
                // Only an entry with a non-null x accepts ACTION_CLICK. Its n is cast to s2_2 and
                // its u to a list, which is then passed with owner.a and owner.b to the v_2 binder
                // from owner.j's component. Unknown ids, entries without x, or other actions
                // return false.
                val virtualView = getVirtualView(virtualViewId)
                if (virtualView != null) {
                    val clickAction: kt? = virtualView.x
                    if (clickAction != null && action == AccessibilityNodeInfoCompat.ACTION_CLICK) {
                        val owner = clickAction.n as s2_2
                        val actions = clickAction.u as List<*>
                        val actionBinder: v_2 = owner.j.`getDiv2Component$div_release`().w()
                        actionBinder.e(owner.a, owner.b, actions)
                        return true
                    }
                }
                return false
            }
        }
    }

    public override fun onPopulateNodeForHost(node: AccessibilityNodeInfoCompat) {
        when (mode) {
            0 -> {
                val chip = view as Chip
                // Mode 0 copies checkable (from chip.e()), clickable, class name and text from the
                // chip onto the host node. Mode 1 leaves the host node as the base class built it.
                val checkable = chip.e()
                val accessibilityNodeInfo: AccessibilityNodeInfo = node.unwrap()
                accessibilityNodeInfo.setCheckable(checkable)
                accessibilityNodeInfo.setClickable(chip.isClickable())
                node.setClassName(chip.getAccessibilityClassName())
                node.setText(chip.getText())
                return
            }
            else -> return
        }
    }

    public override fun onPopulateNodeForVirtualView(virtualViewId: Int, node: AccessibilityNodeInfoCompat) {
        // unwrap() returns the platform node that the compat wrapper wraps, so setters on info and
        // on node change the same node.
        val info: AccessibilityNodeInfo = node.unwrap()
        when (mode) {
            0 -> {
                val cs: CharSequence = ""
                // For id 1 the chip's close-icon description is used if set. Otherwise the
                // mtrl_chip_close_icon_content_description string is formatted with the chip text,
                // or with the empty cs when the text is empty, and trimmed of leading and trailing
                // characters at or below a space.
                if (virtualViewId == 1) {
                    val chip = view as Chip
                    val text: CharSequence? = chip.getCloseIconContentDescription()
                    if (text != null) {
                        info.setContentDescription(text)
                    } else {
                        val charSequence: CharSequence? = chip.getText()
                        info.setContentDescription(
                            chip.getContext().getString(
                                R.string.mtrl_chip_close_icon_content_description,
                                if (!TextUtils.isEmpty(charSequence)) charSequence else cs,
                            ).trim { it <= ' ' },
                        )
                    }
                    // Id 1 gets bounds from Chip.b(chip) and a click action, and its enabled state
                    // follows the chip.
                    node.setBoundsInParent(Chip.b(chip))
                    node.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK)
                    info.setEnabled(chip.isEnabled())
                } else {
                    // Every other id, including 0, gets an empty description and the Chip.P
                    // bounds.
                    info.setContentDescription("")
                    node.setBoundsInParent(Chip.P)
                }
                return
            }
            else -> {
                // Ids with no entry leave the node as passed in.
                val virtualView = getVirtualView(virtualViewId)
                if (virtualView != null) {
                    node.setClassName(virtualView.w)
                    val hostView: View = view as s_2
                    info.setPackageName(hostView.getContext().getPackageName())
                    // Only the horizontal edges are shifted by the host's left padding, and
                    // float-to-int conversion truncates. Example: padding 8, C=10.7, D=60.2, A=4.9
                    // and B=30 give Rect(18, 4, 68, 30).
                    val left = hostView.getPaddingLeft() + virtualView.C.toInt()
                    val top = virtualView.A.toInt()
                    val right = hostView.getPaddingLeft() + virtualView.D.toInt()
                    val bottom = virtualView.B.toInt()
                    val rect = Rect(left, top, right, bottom)
                    info.setContentDescription(virtualView.v)
                    // An entry without x is marked not clickable and offers no click action,
                    // matching onPerformActionForVirtualView returning false for it.
                    if (virtualView.x == null) {
                        info.setClickable(false)
                    } else {
                        info.setClickable(true)
                        node.addAction(AccessibilityNodeInfoCompat.ACTION_CLICK)
                    }
                    node.setBoundsInParent(rect)
                }
                return
            }
        }
    }

    public override fun onVirtualViewKeyboardFocusChanged(virtualViewId: Int, hasFocus: Boolean) {
        when (mode) {
            0 -> {
                // Only id 1 affects the chip: F takes the focus flag, and refreshDrawableState()
                // makes the chip recompute its drawable state. Focus changes on id 0 are ignored.
                if (virtualViewId == 1) {
                    val chip = view as Chip
                    chip.F = hasFocus
                    chip.refreshDrawableState()
                }
                return
            }
            else -> return
        }
    }
}
