/*
 * Holds three untyped slots whose meaning depends on kind, and callers cast u, v and w themselves.
 * The secondary constructor leaves all three null. Both View getters read w.
 */
package androidx.appcompat.app

import android.view.View

/**
 * App binding merged over three views (u root, v, w); kind: 25 FileMenuItem (icon, title),
 * 26 DownloadFilePathsView (container_paths, scroll view), 27 SafeBoxOptionItem (container_option,
 * text_category_files), 28 SectionLineProgress (container_progress, progress_bg); kind 14 is
 * ExoPlayer's MediaItem.RequestMetadata.Builder (u media uri, v search query, w extras).
 */
class c_2(var u: Any?, var v: Any?, var w: Any?, val kind: Int) {
    constructor(kind: Int, unused: Int) : this(null, null, null, kind)
    val pathsScrollView: View get() = w as View
    val trackView: View get() = w as View
}
