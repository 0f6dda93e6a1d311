/*
 * Holds one listed file: its category, name, path, size, timestamps and display mode, plus mutable
 * select and best flags and a lazily loaded APK icon. Equality and hashing use only type and path,
 * so copies that differ in name, size or selection still match in sets and maps. The alias
 * properties return the same values under other names, and loadApkIcon fills the icon cache on its
 * first successful load.
 */
package files

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import java.io.Serializable

class FileData(
        val type: String = "Images",
        val name: String = "",
        val path: String = "",
        val size: Long = 0,
        val date: Long = 0,
        val fileTimeStamp: Long = 0,
        var displayType: String = "list",
        @Transient var cacheApkIcon: Drawable? = null,
        val packageName: String? = null,
) : Serializable {

    var select: Boolean? = null
    var best = false
    var extra: String = ""

    /**
     * Maps lastModified to date and sets fileTimeStamp to 0, leaving displayType "list" and no
     * icon or package name.
     */
    constructor(type: String, name: String, path: String, size: Long, lastModified: Long) :
            this(type, name, path, size, lastModified, 0)

    // Other names the callers use for the fields above.
    val fileType: String get() = type
    val fileName: String get() = name
    val filePath: String get() = path
    val fileSize: Long get() = size
    val data: Long get() = date
    val lastModified: Long get() = date
    var isSelect: Boolean?
        get() = select
        /**
         * The explicit JVM name keeps this setter from clashing with the setter of select, which
         * would also compile to setSelect; isBest below does the same against best.
         */
        @JvmName("setIsSelect") set(value) { select = value }
    var isBest: Boolean
        get() = best
        @JvmName("setIsBest") set(value) { best = value }

    fun loadApkIcon(context: Context, sourceDir: String? = null): Drawable? {
        var targetPath = sourceDir
        if (targetPath.isNullOrEmpty()) {
            targetPath = path
        }
        // A cached icon wins even when sourceDir names another archive, because the cache is
        // checked after the path is resolved but before it is used.
        if (null != cacheApkIcon) {
            return cacheApkIcon
        }
        if (targetPath.isEmpty()) {
            cacheApkIcon = null
            return null
        }
        val pm: PackageManager = context.packageManager
        val info = pm.getPackageArchiveInfo(targetPath, PackageManager.GET_META_DATA)
                ?: return null
        val appInfo: ApplicationInfo = info.applicationInfo
        // Pointing both source dirs at the archive lets getApplicationIcon read the icon from that
        // file rather than from an installed package.
        appInfo.sourceDir = targetPath
        appInfo.publicSourceDir = targetPath
        cacheApkIcon = pm.getApplicationIcon(appInfo)
        return cacheApkIcon
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this.javaClass != other.javaClass) return false
        val fileData = other as FileData
        if (type != fileData.type) return false
        return path == fileData.path
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + path.hashCode()
        return result
    }

    override fun toString(): String {
        return "FileData(type=$type, name=$name, path=$path, size=$size, date=$date, fileTimeStamp=$fileTimeStamp, displayType=$displayType, cacheApkIcon=$cacheApkIcon, select=$select, packageName=$packageName, best=$best)"
    }
}
