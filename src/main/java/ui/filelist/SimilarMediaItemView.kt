/*
 * Shows one item of a similar-media list and tracks whether it is selected. The constructor
 * inflates a block layout and a list layout together. The owner sets data, mCallback and viewMode;
 * viewMode decides which of the two select icons gets redrawn. Clicks on the two select buttons
 * reach toggleSelected through ItemClickListener, and clicks on either container open the file
 * through the callback. toggleSelected flips the item's flag and pushes the change up to the list
 * owner, while setItemSelected only sets the flag and redraws the icon.
 */
package ui.filelist

import androidx.viewbinding.ViewBindings
import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.category.FileItemCallback
import app.filebox.action.ActivityEventHandler
import com.file.manager.toolbox.spfiles.R
import com.wyz.emlibrary.custom.RoundedImageView
import files.FileData
import mediabinding.SimilarMediaItemBinding

class SimilarMediaItemView : LinearLayout {
    val binding: SimilarMediaItemBinding
    var mCallback: SimilarItemCallback? = null
    var data: FileData? = null
    /**
     * Compared against "block"; any other value means the list layout's select button is the one
     * updated.
     */
    var viewMode: String = "block"

    constructor(context: Context) : super(context, null, 0) {
        val inflate = LayoutInflater.from(context).inflate(R.layout.layout_similar_media, this, false)
        addView(inflate)
        val btnSelect = ViewBindings.findChildViewById(inflate, R.id.btn_select) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(R.id.btn_select))
        val containerBlock = ViewBindings.findChildViewById(inflate, R.id.container_block) as ConstraintLayout?
            ?: throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(R.id.container_block))
        val containerList = ViewBindings.findChildViewById(inflate, R.id.container_list) as ConstraintLayout?
            ?: throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(R.id.container_list))
        val ivBest = ViewBindings.findChildViewById(inflate, R.id.iv_best) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(R.id.iv_best))
        val ivPic = ViewBindings.findChildViewById(inflate, R.id.iv_pic) as RoundedImageView?
            ?: throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(R.id.iv_pic))
        val listBtnSelect = ViewBindings.findChildViewById(inflate, R.id.list_btn_select) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(R.id.list_btn_select))
        val listIvIcon = ViewBindings.findChildViewById(inflate, R.id.list_iv_icon) as RoundedImageView?
            ?: throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(R.id.list_iv_icon))
        val listTextSplit = ViewBindings.findChildViewById(inflate, R.id.list_text_split) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(R.id.list_text_split))
        val listTvDate = ViewBindings.findChildViewById(inflate, R.id.list_tv_date) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(R.id.list_tv_date))
        val listTvName = ViewBindings.findChildViewById(inflate, R.id.list_tv_name) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(R.id.list_tv_name))
        val listTvSize = ViewBindings.findChildViewById(inflate, R.id.list_tv_size) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(R.id.list_tv_size))
        // Each of the eleven lookups above throws NullPointerException naming a missing id. Each
        // of the four clickable views then gets an ItemClickListener with its own code, 0 to 3.
        binding = SimilarMediaItemBinding(inflate as ConstraintLayout, btnSelect, containerBlock, containerList, ivBest, ivPic, listBtnSelect, listIvIcon, listTextSplit, listTvDate, listTvName, listTvSize)
        (binding.btnSelect as ImageView).setOnClickListener(ItemClickListener(this, 0))
        (binding.listBtnSelect as ImageView).setOnClickListener(ItemClickListener(this, 1))
        (binding.containerBlock as ConstraintLayout).setOnClickListener(ItemClickListener(this, 2))
        (binding.containerList as ConstraintLayout).setOnClickListener(ItemClickListener(this, 3))
    }

    fun toggleSelected() {
        val item = this.data
        // Does nothing when there is no data or its select flag is null, so an item never marked
        // either way cannot be toggled. setItemSelected has no such check.
        if (item != null) {
            val selected = item.select
            if (selected != null) {
                // Example: false becomes true, and in block mode btnSelect then shows
                // iv_circle_select.
                item.select = !selected
                if (this.viewMode == "block") {
                    (binding.btnSelect as ImageView).setImageResource(if (item.select == true) R.drawable.iv_circle_select else R.drawable.iv_circle_unselect)
                } else {
                    (binding.listBtnSelect as ImageView).setImageResource(if (item.select == true) R.drawable.iv_file_select else R.drawable.iv_file_unselect)
                }
                // The cast below assumes the callback is a FileItemCallback and throws otherwise.
                val callback: SimilarItemCallback? = this.mCallback
                if (callback != null) {
                    val fileItemCallback = callback as FileItemCallback
                    val owner = fileItemCallback.owner
                    // Recomputed after every toggle so the select-all label stays in step: it
                    // reads text_unselect_all when owner.checkAllSelected() returns true, and
                    // text_select_all otherwise.
                    owner.allSelected = owner.checkAllSelected()
                    val tvSelectViewBinding = fileItemCallback.holder.binding
                    (tvSelectViewBinding.selectAll as TextView).text = fileItemCallback.view.context.getString(if (!owner.allSelected) R.string.text_select_all else R.string.text_unselect_all)
                    val selectionCallback = owner.selectionCallback
                    if (selectionCallback != null) {
                        // The handler receives a one-item list holding only the toggled item, not
                        // the whole selection.
                        val list = arrayListOf(item)
                        val eventHandler = selectionCallback as ActivityEventHandler
                        eventHandler.onItemsSelected(list)
                    }
                }
            }
        }
    }

    /**
     * Sets the flag directly and redraws the icon for the current mode, without recomputing
     * allSelected or notifying selectionCallback. With no data it does nothing.
     */
    fun setItemSelected(isSelected: Boolean) {
        val data = this.data
        if (data != null) {
            data.select = isSelected
            if (this.viewMode == "block") {
                (binding.btnSelect as ImageView).setImageResource(if (data.select == true) R.drawable.iv_circle_select else R.drawable.iv_circle_unselect)
            } else {
                (binding.listBtnSelect as ImageView).setImageResource(if (data.select == true) R.drawable.iv_file_select else R.drawable.iv_file_unselect)
            }
        }
    }

}
