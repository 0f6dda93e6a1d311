/*
 * Deletes the app's external and internal cache directories, the folders themselves included, on
 * an IO thread, then runs block on the main thread.
 */
package app.cleaner

import android.content.Context
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.io.deleteRecursively

class CacheCleaner(
    private val context: Context,
    private val block: () -> Unit
) {

    suspend fun clean() {
        withContext(Dispatchers.IO) {
            // One catch covers both deletions: if the first throws, the second is skipped, yet
            // block still runs.
            try {
                context.getExternalCacheDir()?.path?.let {
                    File(
                        it
                    )
                }?.deleteRecursively()

                context.getCacheDir()?.path?.let {
                    File(
                        it
                    )
                }?.deleteRecursively()

            } catch (t: Throwable) {
                t.printStackTrace()
            }


        }

        withContext(Dispatchers.Main) {
            block()
        }
    }
}
