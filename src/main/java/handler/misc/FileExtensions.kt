/*
 * Sorts a path into a category using the extension sets of FileScanner, and reads boolean flags
 * through SettingsStore.
 */
package handler.misc

import app.cleaner.FileScanner
import settings.SettingsStore

/** File categories by extension, and the provider-backed ready flags. */
object FileExtensions {

    /** "Images", "Video", "Audio", "Document", "Zip", "Apps" by the extension of [path]; "unknown" for the rest. */
    fun categoryOf(path: String): String {
        // For example, "/sd/a.b/Photo.JPG" becomes "Photo.JPG" and then "jpg". Taking the last
        // path segment first stops a dot in a folder name from being read as the extension.
        val ext = path.substringAfterLast('/').substringAfterLast('.', "").lowercase()
        // The sets are tested in order, so an extension found in two sets gets the earlier
        // category.
        return when {
            ext in FileScanner.IMAGE_EXTENSIONS -> "Images"
            ext in FileScanner.VIDEO_EXTENSIONS -> "Video"
            ext in FileScanner.AUDIO_EXTENSIONS -> "Audio"
            ext in FileScanner.DOCUMENT_EXTENSIONS -> "Document"
            ext in FileScanner.ARCHIVE_EXTENSIONS -> "Zip"
            ext == FileScanner.APK_EXTENSION -> "Apps"
            else -> "unknown"
        }
    }

    /**
     * getFileType is an alias that gives the same result as categoryOf.
     */
    fun getFileType(path: String): String = categoryOf(path)

    /** Whether the flag [key] is set in the StorageProvider preferences. */
    fun isReady(key: String): Boolean = SettingsStore.getBoolean(key)
}
