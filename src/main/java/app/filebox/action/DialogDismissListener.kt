package app.filebox.action

import conm.file.box.ui.FilePropertiesActivity

/** Tells DeleteFileClickListener which properties screen the delete dialog belongs to. */
class DialogDismissListener(val activity: FilePropertiesActivity)
