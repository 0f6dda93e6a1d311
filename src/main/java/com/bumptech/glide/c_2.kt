package com.bumptech.glide

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import app.div.filemanager.FileDatabaseStore

/** App-wide statics: the database store and the view lookup that the hand-written bindings use. */
object c_2 {
    /** The app's database store, set up by MyApplication. */
    @JvmStatic
    lateinit var g: FileDatabaseStore

    /** Finds the view with [id] among the children of [root] (not [root] itself). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T : View> J(id: Int, root: View): T? {
        if (root !is ViewGroup) return null
        for (i in 0 until root.childCount) {
            val found = root.getChildAt(i).findViewById<View>(id)
            if (found != null) return found as T
        }
        return null
    }

    /** Asks the system to uninstall the app [packageName]. */
    @JvmStatic
    fun G0(activity: Activity, packageName: String) {
        activity.startActivity(Intent(Intent.ACTION_DELETE, Uri.parse("package:$packageName")))
    }
}
