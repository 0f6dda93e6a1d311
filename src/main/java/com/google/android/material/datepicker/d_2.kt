/*
 * Holds a root view b and seven child views from one inflated layout, with kind telling which
 * screen it belongs to.
 */
package com.google.android.material.datepicker

import android.view.View
import android.widget.ImageView

/**
 * App binding merged over a root (b) and seven views c..i; kind: 3 FileSearchActivity,
 * 4 MenuToolActivity, 5 SafeFileAddItem (layout_safe_file_add_content).
 */
class d_2(
    val b: View, val c: View, val d: View, val e: View, val f: View, val g: View, val h: View, val i: View,
    val kind: Int
) {
    fun a(): View = b

    /**
     * Casts d on every read, so d must be an ImageView or the read throws ClassCastException.
     */
    val selectIcon: ImageView get() = d as ImageView
}
