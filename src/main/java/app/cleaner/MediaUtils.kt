/*
 * Stateless helpers for the file screens: reading scanned records, walking folders for counts and
 * listings, deleting through RemoveFilesJob, grouping look-alike images, and reading video data
 * and file digests. The duplicate finder works in two passes. imageHash reduces each decodable
 * image to a 64-bit difference hash, then findDuplicateMedia groups hashes by how many bits
 * differ. The video helpers always release their MediaMetadataRetriever. They and computeSha256
 * turn any Exception into 0 or null instead of passing it on.
 */
package app.cleaner

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import com.bumptech.glide.AppGlobals
import files.FileData
import handler.misc.FileExtensions
import java.io.File
import java.io.FileInputStream
import java.security.MessageDigest

/** File and media helpers of the list, storage and duplicate screens. */
object MediaUtils {

    /** The scanned files of [type] from table_all_file, newest first; null or "" gives all. */
    fun queryMediaByType(type: String?): ArrayList<FileData> = AppGlobals.dbDao.getAllFiles(type)

    /** (number of files, total bytes) under [dir], counted recursively. */
    fun getFolderStats(dir: File): Pair<Int, Long> {
        var count = 0
        var bytes = 0L
        // walkTopDown visits dir and every nested folder, but only regular files are counted. An
        // empty tree gives (0, 0), and a plain file passed as dir counts as itself.
        dir.walkTopDown().filter { it.isFile }.forEach {
            count++
            bytes += it.length()
        }
        return Pair(count, bytes)
    }

    /** The children of [dir] as list rows shown as [displayType]: folders ("Dir") first, then files, each by name. */
    fun listMediaFiles(dir: File, displayType: String): ArrayList<FileData> {
        // listFiles returns null when dir is not a readable folder, and that case yields an empty
        // list instead of failing.
        val children = dir.listFiles() ?: return ArrayList()
        val result = ArrayList<FileData>()
        // The first key is false for folders, and false sorts before true, so folders come first.
        // Names are compared lower-cased, so "a.txt" sorts before "B.txt".
        children.sortedWith(compareBy<File>({ !it.isDirectory }, { it.name.lowercase() })).forEach {
            val type = if (it.isDirectory) "Dir" else FileExtensions.categoryOf(it.path)
            // Folders get size 0 here; getFolderStats is the method that totals their contents.
            val size = if (it.isDirectory) 0L else it.length()
            result.add(FileData(type, it.name, it.path, size, it.lastModified(), 0, displayType))
        }
        return result
    }

    /** Deletes [files] (folders with their content), then hands them to [callback] on Main. */
    suspend fun deleteFiles(files: ArrayList<FileData>, callback: (List<FileData>) -> Unit) =
        RemoveFilesJob(files, callback).process()

    /** Deletes [file], and a folder with everything in it. */
    fun deleteRecursively(file: File): Boolean = file.deleteRecursively()

    /**
     * Groups images whose 64-bit difference hashes differ in at most [maxDistance] bits; only
     * groups of two or more are returned.
     */
    fun findDuplicateMedia(maxDistance: Int, files: List<FileData>): ArrayList<ArrayList<FileData>> {
        // A file that cannot be decoded gets no hash and is left out of every group.
        val hashes = files.mapNotNull { file -> imageHash(file.path)?.let { Pair(file, it) } }
        // Used marks entries already placed in a group, so each file appears in at most one group.
        val used = BooleanArray(hashes.size)
        val groups = ArrayList<ArrayList<FileData>>()
        for (i in hashes.indices) {
            if (used[i]) continue
            // Grouping is greedy. Each unused entry starts a group and takes every later unused
            // entry within maxDistance of that first entry, not of the other members, so the
            // groups depend on list order.
            val group = arrayListOf(hashes[i].first)
            for (j in i + 1 until hashes.size) {
                // The bit count of the XOR is the number of differing bits. Hashes that differ in
                // 3 bits are grouped with maxDistance 5 but not with 2.
                if (!used[j] && java.lang.Long.bitCount(hashes[i].second xor hashes[j].second) <= maxDistance) {
                    used[j] = true
                    group.add(hashes[j].first)
                }
            }
            // Single-member groups are dropped, so an image with no close match never appears in
            // the result.
            if (group.size > 1) {
                groups.add(group)
            }
        }
        return groups
    }

    private fun imageHash(path: String): Long? {
        // This first decode only reads the image size, without allocating pixels.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        // A size of 0 or less means the file is not a decodable image.
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null
        var sample = 1
        // The sample doubles while halving again still leaves both sides at least 64 px. A
        // 4000x3000 image stops at 32, which decodes to about 125x93, small but still larger than
        // the 9x8 target.
        while (bounds.outWidth / (sample * 2) >= 64 && bounds.outHeight / (sample * 2) >= 64) {
            sample *= 2
        }
        val decoded = BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample })
            ?: return null
        // Nine columns give 8 neighbour comparisons per row, so 8 rows give exactly 64 bits.
        val small = Bitmap.createScaledBitmap(decoded, 9, 8, true)
        var hash = 0L
        for (y in 0 until 8) {
            for (x in 0 until 8) {
                // Each bit is shifted in from the right, so the first comparison ends up in the
                // highest bit. A bit is 1 when a pixel is brighter than its right-hand neighbour.
                hash = hash shl 1
                if (gray(small.getPixel(x, y)) > gray(small.getPixel(x + 1, y))) {
                    hash = hash or 1L
                }
            }
        }
        return hash
    }

    /**
     * Brightness from the red, green and blue bytes, weighted 299, 587 and 114 per thousand, with
     * alpha ignored. Pure white gives 255 and pure red 76.
     */
    private fun gray(color: Int): Int =
        ((color shr 16 and 0xFF) * 299 + (color shr 8 and 0xFF) * 587 + (color and 0xFF) * 114) / 1000

    /** Duration of the video at [path] in ms; 0 when it cannot be read. */
    fun getVideoDurationMs(path: String): Long {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(path)
            // A missing or non-numeric duration gives 0 too, the same as a read failure.
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L
        } catch (e: Exception) {
            0L
        } finally {
            // Release runs in finally, so the retriever is freed whether or not reading worked.
            retriever.release()
        }
    }

    /** The frame of the video at [path] nearest [timeMs]; null when it cannot be read. */
    fun getVideoFrame(timeMs: Long, path: String): Bitmap? {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(path)
            // The retriever expects microseconds, hence the factor of 1000. OPTION_CLOSEST_SYNC
            // returns the nearest sync frame, which can be earlier or later than the exact time.
            retriever.getFrameAtTime(timeMs * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
        } catch (e: Exception) {
            null
        } finally {
            retriever.release()
        }
    }

    /** SHA-256 of the file at [path] as lower-case hex; null when it cannot be read. */
    fun computeSha256(path: String): String? {
        return try {
            val digest = MessageDigest.getInstance("SHA-256")
            // The use block closes the stream even when a read throws.
            FileInputStream(path).use { input ->
                val buffer = ByteArray(8192)
                // Reading in 8 KB chunks keeps memory use flat for large files; -1 marks the end
                // of the stream.
                var read = input.read(buffer)
                while (read != -1) {
                    digest.update(buffer, 0, read)
                    read = input.read(buffer)
                }
            }
            // Each digest byte is formatted on its own and joined with no separator, so all 32
            // bytes become one string.
            digest.digest().joinToString("") { HexByteFormatter.HEX_FORMATTER_PRIMARY(it) }
        } catch (e: Exception) {
            // Any Exception, such as a missing or unreadable file, returns null instead of a
            // digest.
            null
        }
    }
}
