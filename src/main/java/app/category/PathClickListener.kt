package app.category

import ui.filelist.PathItemClickListener

/** Links a DownloadFilePathsView to the DownloadOptionDelegate that owns it. */
class PathClickListener(val owner: DownloadOptionDelegate) : PathItemClickListener
