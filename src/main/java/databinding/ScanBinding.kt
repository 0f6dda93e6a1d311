package databinding

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import conm.file.box.ui.custom.StorageCategoryItem
import layouts.DuplicateFileBinding

/** Binding of activity_internal_storage. */
class ScanBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val containerCategory: LinearLayout,
    @JvmField val containerNavi: FrameLayout,
    @JvmField val itemApps: StorageCategoryItem,
    @JvmField val itemAudio: StorageCategoryItem,
    @JvmField val itemDocument: StorageCategoryItem,
    @JvmField val itemDownload: StorageCategoryItem,
    @JvmField val itemImages: StorageCategoryItem,
    @JvmField val itemOther: StorageCategoryItem,
    @JvmField val itemVideo: StorageCategoryItem,
    @JvmField val itemZip: StorageCategoryItem,
    @JvmField val ivBack: ImageView,
    @JvmField val layoutProgress: DuplicateFileBinding
) {
    /** FileCountTask's name for layoutProgress. */
    val header: DuplicateFileBinding get() = layoutProgress
}
