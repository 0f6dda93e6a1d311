package com.bumptech.glide

import app.div.filemanager.FileDatabaseStore

/** The app's database store under the name the safe-box jobs use; the same object as c_2.g. */
object AppGlobals {
    val dbDao: FileDatabaseStore
        get() = c_2.g
}
