/*
 * Finds the eleven child views of a row that has both a list form and a block form, and hands them
 * to the constructor cast to their widget types.
 */
package itembinding

import androidx.viewbinding.ViewBindings
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.file.manager.toolbox.spfiles.R
import com.wyz.emlibrary.custom.RoundedImageView

/** Binding of layout_file_category_content: a list row and a block tile in one FrameLayout. */
class ContentItemBinding(
    val root: FrameLayout,
    val blockIvIcon: RoundedImageView,
    val blockTvName: TextView,
    val blockTvSize: TextView,
    val containerBlock: ConstraintLayout,
    val containerList: ConstraintLayout,
    val listBtnMore: ImageView,
    val listBtnSelect: ImageView,
    val listIvIcon: RoundedImageView,
    val listTvDate: TextView,
    val listTvName: TextView,
    val listTvSize: TextView
) {
    companion object {
        @JvmStatic
        fun bind(view: View): ContentItemBinding {
            // The ids are listed in constructor order, and each id's index here is the index used
            // in the casts below, so the two lists must change together.
            val ids = intArrayOf(
                R.id.block_iv_icon, R.id.block_tv_name, R.id.block_tv_size, R.id.container_block,
                R.id.container_list, R.id.list_btn_more, R.id.list_btn_select, R.id.list_iv_icon,
                R.id.list_tv_date, R.id.list_tv_name, R.id.list_tv_size
            )
            // map looks up the views in array order and stops at the first missing one with a
            // NullPointerException that names its resource, so views ends up with exactly eleven
            // non-null entries.
            val views = ids.map {
                ViewBindings.findChildViewById<View>(view, it)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(it))
            }
            // A layout view whose widget type differs from its slot fails here with
            // ClassCastException. For example, views[0] must be a RoundedImageView, and the root
            // must be a FrameLayout.
            return ContentItemBinding(
                view as FrameLayout, views[0] as RoundedImageView, views[1] as TextView, views[2] as TextView,
                views[3] as ConstraintLayout, views[4] as ConstraintLayout, views[5] as ImageView,
                views[6] as ImageView, views[7] as RoundedImageView, views[8] as TextView,
                views[9] as TextView, views[10] as TextView
            )
        }
    }
}
