package app.filebox.action

import conm.file.box.ui.FileRecentActivity
import ui.filelist.FileListHost

/** Host of the recent screen's grid cells; a tapped cell opens its file through recentActivity. */
class FileRecentItemHandler(val recentActivity: FileRecentActivity) : FileListHost
