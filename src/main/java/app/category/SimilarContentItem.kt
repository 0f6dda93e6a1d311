/*
 * A list row for one group of files. It shows the file count, the total size, a select-all button,
 * and a GridLayout holding one SimilarMediaItemView per file. In "block" mode these are
 * three-column thumbnails; otherwise they form a single column of list rows. bindViewHolder
 * rebuilds every tile on each bind and gives each one a FileItemCallback. Selection state lives in
 * each FileData.select, and allSelected is worked out from those flags when the row is bound.
 */
package app.category

import androidx.viewbinding.ViewBindings
import android.content.Context
import android.view.View
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.dispatch3.DispatchClickListener
import app.installation.VersatileHolder
import com.bumptech.glide.Glide
import com.file.manager.toolbox.spfiles.R
import com.wyz.emlibrary.custom.RoundedImageView
import contentbinding.SimilarContentBinding
import fileutil.FormatUtils
import files.FileData
import listadapter.FileListAdapter
import listitem.ListItem
import ui.filelist.SimilarMediaItemView
import java.util.Locale

class SimilarContentItem(val context: Context, val files:ArrayList<FileData>): ListItem(){

    /**
     * allSelected is refreshed only in bindViewHolder, so between binds it can lag behind changes
     * to the files' flags.
     */
    var allSelected=false
    /**
     * Only the exact string "block" gives thumbnails; any other value gives list rows.
     */
    var displayType="block"
    /**
     * FileItemCallback casts this to ActivityEventHandler, so taps on tiles need that type.
     */
    var selectionCallback:ItemsSelectionCallback?=null
    override fun createViewHolder(view: View, adapter: FileListAdapter): RecyclerView.ViewHolder {
        // binds the layout by hand; the first view that is not found is reported
        var missingId=R.id.btn_select_all
        val btnSelectAll=ViewBindings.findChildViewById(view, R.id.btn_select_all) as TextView?
        if(btnSelectAll!=null){
            missingId=R.id.container_title
            val containerTitle=ViewBindings.findChildViewById(view, R.id.container_title) as LinearLayout?
            if(containerTitle!=null){
                missingId=R.id.grid_layout
                val gridLayout=ViewBindings.findChildViewById(view, R.id.grid_layout) as GridLayout?
                if(gridLayout!=null){
                    missingId=R.id.tv_size_count
                    val tvSizeCount=ViewBindings.findChildViewById(view, R.id.tv_size_count) as TextView?
                    if(tvSizeCount!=null){
                        // The root is cast to ConstraintLayout, which throws if the layout's root
                        // is another type.
                        val vBinding=SimilarContentBinding(view as ConstraintLayout,btnSelectAll,containerTitle,gridLayout,tvSizeCount,6)

                        return SimilarContentHolder(vBinding,adapter)
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: "+view.resources.getResourceName(missingId))
    }

    override fun bindViewHolder(adapter: FileListAdapter, holder: RecyclerView.ViewHolder, position: Int) {
        val contentHolder=holder as SimilarContentHolder
        val vBinding= contentHolder.binding
        val btnSelectAll=vBinding.btnSelectAll
        // A new listener replaces the previous one on every bind.
        btnSelectAll.setOnClickListener(DispatchClickListener(2,this,contentHolder))
        // A Long sum keeps large groups from overflowing. For example, three files of 1,000,000
        // bytes give a total of 3,000,000 and the text "3 files · " followed by the formatted
        // size.
        var totalSize=0L
        for (file in files){
            totalSize+=file.size
        }

        vBinding.tvSizeCount.text=
            String.format("%d files · %s",files.size, FormatUtils.formatFileSize(totalSize))

        // For an empty list this is true, so the button shows the unselect-all text.
        allSelected=isAllSelected()
        btnSelectAll.text=if(!allSelected) context.getString(R.string.text_select_all)
        else context.getString(R.string.text_unselect_all)

        // For example, if the screen is 1080 pixels wide and dpToPx(60f) returns 180, singleWidth
        // is (1080-180)/3 = 300. If dpToPx(48f) returns 144, large is 936.
        val sWidth=context.resources.displayMetrics.widthPixels.toFloat()
        val singleWidth=((sWidth -FormatUtils.dpToPx(60f))/3).toInt()
        val large=(sWidth-FormatUtils.dpToPx(48f)).toInt()
        val gridLayout=vBinding.gridLayout
        // The grid is cleared first, so a recycled holder does not keep tiles from an earlier
        // bind; new tile views are made on every bind.
        gridLayout.removeAllViews()
        for(fileItem in files){
            val contentView=SimilarMediaItemView(context)
            contentView.data=fileItem
            contentView.viewMode=displayType

            val vBinding=contentView.binding

            val versatileFrame = VersatileHolder.forView(vBinding.containerList)

                versatileFrame

                .setCornerRadius(8f)
                .setStrokeWidthOneDp()
                .setStrokeColor("#F5F5F5")
                .postPressedSelector()

            // viewMode was just set from displayType, so this branch follows displayType.
            if(contentView.viewMode=="block"){
                vBinding.containerBlock.visibility=View.VISIBLE
                vBinding.containerList.visibility=View.GONE
                contentView.data?.let {

                    Glide
                        .with(contentView.context)
                        .load(it.path)
                        .into(vBinding.ivPic)

                    vBinding.ivBest.visibility=if(it.best) View.VISIBLE else View.GONE

                   // A null select flag shows as unselected.
                   contentView.setItemSelected((it.select==true))
                }
            }else{
                vBinding.containerBlock.visibility=View.GONE
                vBinding.containerList.visibility=View.VISIBLE
                contentView.data?.let {
                    vBinding.listTvName.text=it.name
                    vBinding.listTvSize.text=FormatUtils.formatFileSize(it.size,2)
                    vBinding.listTvDate.text=FormatUtils.formatDate(it.date, Locale.ENGLISH)

                    vBinding.listIvIcon.setImageResource(
                        when(it.type){
                            "Images" -> R.drawable.iv_category_image
                            "Audio" -> R.drawable.iv_category_audio
                            "Video" -> R.drawable.iv_category_video
                            "Document" -> R.drawable.iv_category_document
                            "Zip" -> R.drawable.iv_category_zip
                            else -> R.drawable.iv_file_unknown
                        })

                    contentView.setItemSelected((it.select==true))
                }
            }

            // Each tile gets its own callback tied to this item, so a tap reads selectionCallback
            // at tap time.
            contentView.mCallback = FileItemCallback(this,contentHolder,contentView)

            val gLayoutParams=GridLayout.LayoutParams()
            // List rows take the wider width but keep the same height as a thumbnail.
            gLayoutParams.width=if(displayType == "block") singleWidth else large
            gLayoutParams.height= singleWidth
            gLayoutParams.marginEnd= FormatUtils.dpToPx(3f).toInt()
            gLayoutParams.marginStart= FormatUtils.dpToPx(3f).toInt()
            gLayoutParams.bottomMargin= FormatUtils.dpToPx(if(displayType == "block") 6f else 12f).toInt()
            // UNDEFINED specs let GridLayout place tiles in the order they are added, filling each
            // row left to right and wrapping after columnCount.
            gLayoutParams.columnSpec= GridLayout.spec(GridLayout.UNDEFINED)
            gLayoutParams.rowSpec= GridLayout.spec(GridLayout.UNDEFINED)

            contentView.layoutParams=gLayoutParams
            // This gives three columns in block mode and one column otherwise.
            gridLayout.columnCount=if(displayType=="block") 3 else 1
            gridLayout.orientation=GridLayout.HORIZONTAL
            gridLayout.addView(contentView)
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.layout_media_similar_content
    }

    /**
     * This returns the same result as isAllSelected.
     */
    fun checkAllSelected(): Boolean = isAllSelected()

    fun isAllSelected():Boolean{
        var selected=true
        for(file in files){
            // The loop stops at the first file whose flag is false or null; only files flagged
            // true keep the result true.
            if(file.select==false||file.select==null){
                selected=false
                break
            }
        }
        return selected
    }

    /**
     * Equality is by identity, and every instance shares one hashCode, which still agrees with
     * this equals.
     */
    override fun equals(other: Any?): Boolean {
        if(other!==this) return false
        return true
    }

    override fun hashCode(): Int {
        return this.javaClass.hashCode()
    }
}
