package androidx.appcompat.app

import android.view.View

/**
 * App binding merged over three views (u root, v, w); kind: 25 FileMenuItem (icon, title),
 * 26 DownloadFilePathsView (container_paths, scroll view), 27 SafeBoxOptionItem (container_option,
 * text_category_files), 28 SectionLineProgress (container_progress, progress_bg).
 */
class c_2(val u: View, val v: View, val w: View, val kind: Int) {
    val pathsScrollView: View get() = w
    val trackView: View get() = w
}
