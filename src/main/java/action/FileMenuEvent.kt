package action

import android.app.Activity
import files.FileData

/**
 * What the file popup menu acts on: the screen, the file and the screen type (0 AppInstalled,
 * 1 BigFile, 2 FileCategory, 3 FileDownload, 4 FileRecent, 5 FileSearch).
 */
class FileMenuEvent(val target: Activity, val file: FileData, val type: Int)
