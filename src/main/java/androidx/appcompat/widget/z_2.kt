/*
 * Holds a root view and five child views fixed at construction, and l() returns the root for view
 * holders. The three-argument constructor puts the anchor in all six view slots and the gravity in
 * kind.
 */
package androidx.appcompat.widget

import android.view.View

/**
 * App binding merged over a root (b) and five views c..g; kind: 7 DownloadOptionDelegate,
 * 8 RecentContentDelegate, 10 StorageCategoryItem.
 */
class z_2(val b: View, val c: View, val d: View, val e: View, val f: View, val g: View, val kind: Int) {
    fun l(): View = b

    /** appcompat PopupMenu(context, anchor, gravity) under this merged name (library branch of applovin a, id 11). */
    constructor(context: android.content.Context, anchor: View, gravity: Int) : this(anchor, anchor, anchor, anchor, anchor, anchor, gravity)
}
