package ui.filelist

/** Marker type of FileGridItemView.mCallback. */
interface FileListHost
