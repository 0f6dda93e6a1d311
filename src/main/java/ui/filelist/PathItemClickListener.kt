package ui.filelist

/** Marker type of DownloadFilePathsView.pathItemClickListener. */
interface PathItemClickListener
