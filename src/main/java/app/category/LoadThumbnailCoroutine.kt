/*
 * Loads the APK icon for the item's file in the calling coroutine's context. On the main thread,
 * it caches and shows the icon only if the ImageView's tag still equals that file's path.
 */
package app.category

import android.graphics.drawable.Drawable
import android.widget.ImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SafeFileAddItem.loadThumbnail(key: String, imageView: ImageView) {
    val drawable: Drawable? = this.fileData.loadApkIcon(this.context, key)
    withContext(Dispatchers.Main) {
        if (imageView.tag == this@loadThumbnail.fileData.path) {
            drawable?.let { icon ->
                fileData.cacheApkIcon = icon
                imageView.setImageDrawable(icon)
            }
        }
    }
}
