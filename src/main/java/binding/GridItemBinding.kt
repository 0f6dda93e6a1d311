/*
 * Stores three views in fixed slots and exposes them under per-layout names, so callers pick the
 * getters that match kind. Every getter works whatever kind holds. ivIcon shares the first slot
 * with backView and containerOption, and tvName and tvSize reuse the second and third slots.
 */
package binding

import android.view.View

/**
 * Hand-written binding shared by four small layouts; kind tells which: 17 BrowseActivity
 * (backView, titleLabel, webView), 18 DuplicateCategoryItem (ivIcon, tvDesc, tvTitle),
 * 19 BigFileOptionItem (containerOption, text, threshold), 20 FileGridItemView (ivIcon, tvName, tvSize).
 */
class GridItemBinding(val kind: Int, val root: View, val first: View, val second: View, val third: View) {
    val backView: View get() = first
    val titleLabel: View get() = second
    val webView: View get() = third

    val ivIcon: View get() = first
    val tvDesc: View get() = second
    val tvTitle: View get() = third

    val containerOption: View get() = first
    val text: View get() = second
    val threshold: View get() = third

    val tvName: View get() = second
    val tvSize: View get() = third
}
