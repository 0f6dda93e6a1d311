package app.filebox.action

import conm.file.box.ui.FileSearchActivity

/** Callback of the search result rows: the screen their popup menu acts on. */
class FileItemCallback(val activity: FileSearchActivity)
