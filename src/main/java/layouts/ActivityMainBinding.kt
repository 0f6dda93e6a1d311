/*
 * Inflates the home screen layout and gathers its views into one binding. The arrange bar child is
 * wrapped in its own ArrangeBarBinding, and the category items, count labels and toolbar icons are
 * kept as plain fields.
 */
package layouts

import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import arrange.ArrangeBarBinding
import com.file.manager.toolbox.spfiles.R

/** Binding of activity_main (home). */
class ActivityMainBinding(
    @JvmField val root: LinearLayout,
    @JvmField val arrangeBar: ArrangeBarBinding,
    @JvmField val containerCategory: GridLayout,
    @JvmField val containerNavi: FrameLayout,
    @JvmField val containerSearch: LinearLayout,
    @JvmField val itemApps: LinearLayout,
    @JvmField val itemAudio: LinearLayout,
    @JvmField val itemDocument: LinearLayout,
    @JvmField val itemDownloads: LinearLayout,
    @JvmField val itemImages: LinearLayout,
    @JvmField val itemInternalStorage: LinearLayout,
    @JvmField val itemRecent: LinearLayout,
    @JvmField val itemVideo: LinearLayout,
    @JvmField val itemZip: LinearLayout,
    @JvmField val ivMenu: ImageView,
    @JvmField val ivSetting: ImageView,
    @JvmField val tvAppsCount: TextView,
    @JvmField val tvAudioCount: TextView,
    @JvmField val tvBrowseStorage: TextView,
    @JvmField val tvDocumentCount: TextView,
    @JvmField val tvImagesCount: TextView,
    @JvmField val tvVideoCount: TextView,
    @JvmField val tvZipCount: TextView
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityMainBinding {
            // Inflated with no parent and not attached, so the caller decides where root is
            // placed.
            val view = inflater.inflate(R.layout.activity_main, null, false)
            // The type T is inferred from the constructor parameter that each call fills. A
            // missing id throws a NullPointerException naming the resource, and a view of the
            // wrong widget type fails with ClassCastException where its result is passed in.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // The lookups run left to right in argument order, so the first missing id is the one
            // reported. arrange_bar is found and bound before any other view, and the root must be
            // a LinearLayout.
            return ActivityMainBinding(
                view as LinearLayout, ArrangeBarBinding.bind(find(R.id.arrange_bar)),
                find(R.id.container_category), find(R.id.container_navi), find(R.id.container_search),
                find(R.id.item_apps), find(R.id.item_audio), find(R.id.item_document), find(R.id.item_downloads),
                find(R.id.item_images), find(R.id.item_internal_storage), find(R.id.item_recent),
                find(R.id.item_video), find(R.id.item_zip), find(R.id.iv_menu), find(R.id.iv_setting),
                find(R.id.tv_apps_count), find(R.id.tv_audio_count), find(R.id.tv_browse_storage),
                find(R.id.tv_document_count), find(R.id.tv_images_count), find(R.id.tv_video_count),
                find(R.id.tv_zip_count)
            )
        }
    }
}
