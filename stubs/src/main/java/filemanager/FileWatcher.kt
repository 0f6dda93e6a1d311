// Stand-in for Material's OneShotPreDrawListener-like layout watcher (renamed) (library code not served here): only the members this app calls.
package filemanager

open class FileWatcher(@JvmField val view: android.view.View) {
    @JvmField var listener: android.view.ViewTreeObserver.OnGlobalLayoutListener? = null
    open fun release() {}
}
