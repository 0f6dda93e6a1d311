/*
 * Finds groups of duplicate videos, audio files and documents for DuplicateFinderActivity and
 * stores them in its videoGroups, audioGroups and docGroups. run() executes four blocks on
 * Dispatchers.IO, each awaited before the next. DuplicateFinderLoader.load() therefore finishes
 * before any media query, and the three result lists are set in order. Videos and audio are first
 * bucketed in a HashMap by (duration, size), then confirmed by comparing frames or SHA-256 hashes.
 * Documents are grouped only by a SHA-256 digest of their full contents. In every category only
 * groups with more than one file are kept.
 */
package app.filebox.action

import android.media.MediaMetadataRetriever
import app.cleaner.HexByteFormatter
import app.cleaner.MediaUtils
import conm.file.box.ui.DuplicateFinderActivity
import files.FileData
import java.io.File
import java.io.FileInputStream
import java.security.MessageDigest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DuplicateScanPipeline(
    private val activity: DuplicateFinderActivity
) {

    /**
     * Every block switches to Dispatchers.IO itself, so a caller may start this from the main
     * thread; the activity fields are assigned from the IO context.
     */
    suspend fun run() {

        withContext(Dispatchers.IO) {

            DuplicateFinderLoader(activity).load()
        }

        // Detect duplicate videos
        withContext(Dispatchers.IO) {

            val allVideos =
                MediaUtils.queryMediaByType(
                    "Video"
                )

            val duplicateMap =
                HashMap<Any, ArrayList<FileData>>()

            for (current in allVideos) {

                // Paths the media query still reports but that are no longer on disk are skipped
                // and never enter a bucket.
                if (File(current.path).exists()) {

                    val currentDuration =
                        MediaUtils.getVideoDurationMs(
                            current.path
                        )

                    // Videos are bucketed by (duration ms, size in bytes), so only files with
                    // equal duration and size share a group. One that matches no file of its
                    // bucket gets a bucket of its own, keyed by its path.
                    val key =
                        Pair(
                            currentDuration,
                            current.size
                        )

                    // The first file of each (duration, size) pair opens the bucket unchecked;
                    // frames are extracted only once a second file with the same pair arrives.
                    if (!duplicateMap.containsKey(key)) {

                        duplicateMap[key] =
                            arrayListOf(current)

                    } else {

                        val groupList =
                            duplicateMap[key]

                        if (!groupList.isNullOrEmpty()) {

                            var isDuplicate = false

                            // The current file is compared with each member in turn until one
                            // matches. A match needs both the frame at 0 ms and the frame 1000 ms
                            // before the end to be sameAs equal.
                            for (sameSizeAndDuration in groupList) {

                                val firstPath =
                                    sameSizeAndDuration.path

                                val firstFirst =
                                    MediaUtils.getVideoFrame(
                                        0L,
                                        firstPath
                                    )

                                // Example: a 60000 ms video is sampled at 0 ms and at 59000 ms.
                                val firstLast =
                                    MediaUtils.getVideoFrame(
                                        MediaUtils.getVideoDurationMs(
                                            firstPath
                                        ) - 1000L,
                                        firstPath
                                    )

                                val secondFirst =
                                    MediaUtils.getVideoFrame(
                                        0L,
                                        current.path
                                    )

                                val secondLast =
                                    MediaUtils.getVideoFrame(
                                        MediaUtils.getVideoDurationMs(
                                            current.path
                                        ) - 1000L,
                                        current.path
                                    )

                                // A null first or last frame from the bucket member counts as no
                                // match.
                                if (
                                    firstFirst != null &&
                                    firstFirst.sameAs(secondFirst) &&
                                    firstLast != null &&
                                    firstLast.sameAs(secondLast)
                                ) {

                                    isDuplicate = true
                                    break
                                }
                            }

                            if (isDuplicate) {

                                // Joins the Pair-keyed bucket. Later files with the same duration
                                // and size are compared with this grown list, never with
                                // path-keyed lists.
                                groupList.add(current)

                            } else {

                                duplicateMap[current.path] =
                                    arrayListOf(current)
                            }

                        } else {

                            duplicateMap[key]
                                ?.add(current)
                        }
                    }
                }
            }

            val handledDuplicateGroups =
                ArrayList<ArrayList<FileData>>()

            // Path-keyed lists are only ever created with one file, so only Pair-keyed buckets can
            // pass the size check below.
            for (group in duplicateMap.values) {

                if (group.size > 1) {

                    handledDuplicateGroups.add(group)
                }
            }

            activity.videoGroups =
                handledDuplicateGroups
        }

        // Detect duplicate audio files
        withContext(Dispatchers.IO) {

            val allAudioFiles =
                MediaUtils.queryMediaByType(
                    "Audio"
                )

            val duplicateMap =
                HashMap<Any, ArrayList<FileData>>()

            for (current in allAudioFiles) {

                val currentPath =
                    current.path

                if (File(currentPath).exists()) {

                    // A fresh retriever per file, read only for METADATA_KEY_DURATION, a
                    // millisecond string. A missing or non-numeric value leaves the duration at 0,
                    // so "215000" gives 215000 and null gives 0.
                    val metadataRetriever =
                        MediaMetadataRetriever()

                    var currentDuration = 0L

                    try {

                        metadataRetriever.setDataSource(
                            currentPath
                        )

                        val durationString =
                            metadataRetriever.extractMetadata(
                                MediaMetadataRetriever.METADATA_KEY_DURATION
                            )

                        currentDuration =
                            durationString?.toLongOrNull() ?: 0L

                    } catch (e: Exception) {

                        // An unreadable file keeps duration 0; the hash check below still decides.
                    } finally {

                        // Released even when setDataSource throws.
                        metadataRetriever.release()
                    }

                    // Files with unknown duration all share duration 0, so they are bucketed by
                    // size alone before the hash decides.
                    val key =
                        Pair(
                            currentDuration,
                            current.size
                        )

                    // As with video, the first file of a bucket is hashed only when another file
                    // with the same key arrives.
                    if (!duplicateMap.containsKey(key)) {

                        duplicateMap[key] =
                            arrayListOf(current)

                    } else {

                        var isDuplicate = false

                        val groupList =
                            duplicateMap[key]

                        // Hashed once here for the comparisons and the bucket below.
                        val currentHash =
                            MediaUtils.computeSha256(
                                currentPath
                            )

                        if (!groupList.isNullOrEmpty()) {

                            // Each bucket member is hashed again for every new file compared with
                            // it. A null member hash never matches.
                            for (sameSizeAndDuration in groupList) {

                                val firstHash =
                                    MediaUtils.computeSha256(
                                        sameSizeAndDuration.path
                                    )

                                if (firstHash != null && firstHash == currentHash) {

                                    isDuplicate = true
                                    break
                                }
                            }
                        }

                        // Example: A, B and C share a key with hashes h1, h2 and h2. A opens the
                        // key bucket. B misses A and opens (key, h2). C misses A and joins (key,
                        // h2), giving the group [B, C], while A's single-file bucket is dropped
                        // below. A null hash falls back to the path, so such a file never shares a
                        // bucket.
                        if (isDuplicate) {

                            groupList?.add(current)

                        } else {

                            // A file whose hash matches none of the bucket's goes to a bucket of
                            // its hash, where later files with that hash join it.
                            duplicateMap.getOrPut(
                                Pair(key, currentHash ?: currentPath)
                            ) { arrayListOf() }.add(current)
                        }
                    }
                }
            }

            val handledDuplicateGroups =
                ArrayList<ArrayList<FileData>>()

            for (group in duplicateMap.values) {

                if (group.size > 1) {

                    handledDuplicateGroups.add(group)
                }
            }

            activity.audioGroups =
                handledDuplicateGroups
        }

        // Detect duplicate documents
        withContext(Dispatchers.IO) {

            val documentParser =
                MediaUtils.queryMediaByType(
                    "Document"
                )

            // Insertion-ordered, so docGroups keeps the order in which each digest was first met
            // in the query result.
            val groupedFiles =
                linkedMapOf<String, ArrayList<FileData>>()

            for (fileData in documentParser) {

                val file =
                    File(fileData.path)

                // Unlike video and audio, there is no size or duration pre-check: every existing
                // regular file is read in full.
                if (file.exists() && file.isFile) {

                    // A new MessageDigest is created per file, so no digest state carries over
                    // between files.
                    val digest =
                        MessageDigest.getInstance("SHA-256")

                    // A file that cannot be opened is skipped, so the scan goes on.
                    val stream =
                        try { FileInputStream(file) } catch (e: Exception) { continue }

                    // use closes the stream once the loop ends. An exception thrown by read is not
                    // caught here and leaves run().
                    stream.use { inputStream ->

                        val buffer =
                            ByteArray(1024)

                        var bytesRead =
                            inputStream.read(buffer)

                        // read returns -1 only at end of stream. Each chunk is fed by its actual
                        // length, so a short final chunk adds no stale buffer bytes.
                        while (bytesRead != -1) {

                            digest.update(
                                buffer,
                                0,
                                bytesRead
                            )

                            bytesRead =
                                inputStream.read(buffer)
                        }
                    }

                    // The 32-byte digest is joined with HEX_FORMATTER_SECONDARY applied to each
                    // byte and no separator, giving the map key.
                    val hash =
                        digest.digest()
                            .joinToString("", transform =
                                HexByteFormatter.HEX_FORMATTER_SECONDARY
                            ) ?: continue

                    groupedFiles
                        .getOrPut(hash) {

                            ArrayList()
                        }
                        .add(fileData)
                }
            }

            // Only digests shared by two or more files become groups.
            activity.docGroups = ArrayList(

                groupedFiles.values.filter {

                    it.size > 1
                }
            )
        }
    }
}
