/*
 * Holds the root row and its four dot views. pinContainer is another name for root, not a separate
 * view.
 */
package binding

import android.widget.LinearLayout
import com.wyz.emlibrary.custom.RoundedCornerView

/** Binding of layout_pass_pin_view: four PIN dots in a row. */
class PassPinViewBinding(
    val root: LinearLayout,
    val item1: RoundedCornerView,
    val item2: RoundedCornerView,
    val item3: RoundedCornerView,
    val item4: RoundedCornerView,
    val kind: Int
) {
    val pinContainer: LinearLayout get() = root
}
