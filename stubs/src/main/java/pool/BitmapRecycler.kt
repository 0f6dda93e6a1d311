// Stand-in for Glide's BitmapPool (renamed) (library code not served here): only the members this app calls.
package pool

interface BitmapRecycler {
    fun trimMemory(level: Int)
    fun clearMemory()
    fun put(bitmap: android.graphics.Bitmap)
    fun getDirty(width: Int, height: Int, config: android.graphics.Bitmap.Config?): android.graphics.Bitmap
    fun get(width: Int, height: Int, config: android.graphics.Bitmap.Config?): android.graphics.Bitmap
}
