/*
 * Sums the sizes in the app list, turns the sum into a percentage of pair.first, and passes the
 * percentage, byte count and app count to the Apps tile; p2 is never read.
 */
package callbacks

import conm.file.box.ui.InternalStorageActivity
import files.FileData

// AppListTask result for the storage overview (id 1): the installed apps' count and size go on the
// Apps tile, their share taken of the volume total held in first of the (total, used) pair.
class StorageStatsCallback(
    @JvmField val id: Int,
    @JvmField val pair: Pair<Long, Long>,
    @JvmField val activity: InternalStorageActivity
) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val apps = p1 as List<FileData>
        val appsBytes = apps.sumOf { it.size }
        // Any nonzero total shows as at least 1%. For example, 5 MB of 64 GB is about 0.008% but
        // displays as 1, while zero bytes gives 0.
        val appsPer = if (appsBytes > 0) ((appsBytes * 100f) / pair.first.toFloat()).coerceAtLeast(1.0f) else 0f
        activity.binding.itemApps.updateStorageInfo(appsPer, appsBytes, apps.size)
        return Unit
    }
}
