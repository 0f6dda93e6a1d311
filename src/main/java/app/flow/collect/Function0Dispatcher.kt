/*
 * Packs many unrelated zero-argument tasks into one Function0 type. The constructor pairs a target
 * with an index, and invoke casts the target to the type that index expects and runs that branch.
 * Results include a registered DataStore file, a configured SQLiteOpenHelper, an opened writable
 * database, formatted strings, a Calendar and an MD5 MessageDigest; the remaining branches run
 * side effects and return Unit. computeString and runAction switch on the same index again, so
 * they only give meaningful results for the indexes invoke sends to them. A target of the wrong
 * type for its index throws ClassCastException.
 */
package app.flow.collect

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.widget.Toast
import androidx.room.m0_2
import app.div.filemanager.CompositeKey
import app.inject.ValueProvider
import com.file.manager.toolbox.spfiles.R
import com.kwai.network.image.bc_2
import com.kwai.network.feature.interstitial.kwai.KwaiInterstitialFragment
import com.kwai.network.feature.reward.kwai.KwaiRewardFragment
import completion.CompletionHandler
import config.ListenerConfig
import conm.file.box.ui.SettingActivity
import database.DatabaseConfig
import database.SqliteOpenHelperImpl
import db.Transforms
import histogram.HistogramReporter
import histogram.HistogramReporterDelegate
import java.io.File
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Calendar
import kotlin.jvm.internal.Lambda
import listener.ConfigListener
import recycler.RecyclerContainer
import recycler.RecyclerItemHelper
import res.ResourcesContextWrapper
import res.WrappedResources
import settings.AppSettings
import storage.DatabaseStorage
import storage.StorageComponentImpl
import support.ReferenceHolder
import templates.TemplateStorage
import time.DateTime

/**
 * Shared no-argument function whose behaviour is selected by [index] and applied to [target].
 */
class Function0Dispatcher(
    @JvmField val target: Any?,
    @JvmField val index: Int
) : Lambda<Any?>(0), Function0<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Indexes 10, 11 and any index without its own branch all go through runAction; indexes 12
        // and 17 go through computeString.
        return when (index) {
            0 -> {
                // The provider is itself a function, and its result is cast to File, so a provider
                // returning anything else throws ClassCastException.
                val file = (target as DataStoreHolder).fileProvider.invoke() as File
                // The absolute path is the registry key, so relative and absolute File objects for
                // one location share an entry. absolutePath does not resolve symlinks or ".."
                // segments, though, so such spellings count as different keys.
                val absolutePath = file.absolutePath
                // Only one DataStore may be active per file at a time.
                synchronized(DataStoreHolder.lock) {
                    val activeFiles = DataStoreHolder.activeFiles
                    // Throws IllegalStateException when the path is already registered, so a
                    // second DataStore on the same file fails without registering itself.
                    check(!activeFiles.contains(absolutePath)) {
                        "There are multiple DataStores active for the same file: " + file +
                            ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled)."
                    }
                    // Adding inside the same lock as the check keeps check-then-add atomic across
                    // threads; this function never removes the path.
                    activeFiles.add(absolutePath)
                }
                // Returns the same File the provider gave, now recorded as active.
                file
            }
            1 -> m0_2.`_access$createNewStatement`(target as m0_2)
            2 -> {
                val config = target as DatabaseConfig
                val helper: SQLiteOpenHelper
                // The no-backup directory is used only when a name is set and the flag is on;
                // otherwise the name is passed on unchanged, including null.
                if (config.name != null && config.useNoBackupDirectory) {
                    // noBackupFilesDir is the app-private directory that Android leaves out of
                    // automatic backup, and the database file goes directly inside it under the
                    // configured name.
                    val noBackupFilesDir = config.context.noBackupFilesDir
                    val file = File(noBackupFilesDir, config.name)
                    helper = SqliteOpenHelperImpl(
                        config.context,
                        file.absolutePath,
                        ReferenceHolder(null, 28),
                        config.callback,
                        config.allowDataLossOnRecovery
                    )
                } else {
                    // Both branches build the helper the same way, except for the name argument.
                    helper = SqliteOpenHelperImpl(
                        config.context,
                        config.name,
                        ReferenceHolder(null, 28),
                        config.callback,
                        config.allowDataLossOnRecovery
                    )
                }
                // Applied to the new helper before any database is opened from it.
                helper.setWriteAheadLoggingEnabled(config.writeAheadLoggingEnabled)
                helper
            }
            3 -> {
                val fragment = target as KwaiInterstitialFragment
                // The log call comes before e(), so the message is written whatever e() then does.
                bc_2.a("KwaiInterstitialFragment", "finishAdPage")
                fragment.e()
                Unit
            }
            // Calls d() on the fragment and returns Unit, without the logging that index 3 does.
            4 -> {
                (target as KwaiRewardFragment).d()
                Unit
            }
            5 -> {
                target as com.airbnb.lottie.a
                throw NullPointerException()
            }
            // Indexes 6, 7 and 9 build a new object on every call, and nothing is cached.
            6 -> HistogramReporter(target as HistogramReporterDelegate)
            7 -> ConfigListener(target as ListenerConfig, 1)
            // The provider's value must be a StorageComponentImpl, and only its storage field is
            // returned.
            8 -> ((target as ValueProvider<*>).get() as StorageComponentImpl).storage
            9 -> WrappedResources(ResourcesContextWrapper.getSuperResources(target as ResourcesContextWrapper))
            // Indexes 10 and 11 both delegate to runAction, which switches on index again to pick
            // the completion handler or the wrapped function.
            10 -> {
                runAction()
                Unit
            }
            11 -> {
                runAction()
                Unit
            }
            12 -> computeString()
            13 -> (target as AppSettings).current
            14 -> {
                val container = target as RecyclerContainer
                val recyclerView = container.recyclerView
                // Null while the container has no RecyclerView.
                if (recyclerView != null) RecyclerItemHelper(recyclerView, container) else null
            }
            15 -> {
                // The calendar uses the time zone shared by all DateTime instances, not the device
                // default.
                val calendar = Calendar.getInstance(DateTime.timeZone)
                // The timestamp is set after the zone is chosen, so the calendar fields show that
                // instant in the shared zone.
                calendar.timeInMillis = (target as DateTime).timestampMillis
                calendar
            }
            16 -> {
                val opener = (target as DatabaseStorage).opener
                val screenTag = opener.screenTag
                // Locking on screenTag keeps the database, open count and thread set consistent
                // with each other; every call increments openCount once.
                val database = synchronized(screenTag) {
                    // The writable database is fetched again on every call and overwrites the
                    // stored reference. Once the database is open, SQLiteOpenHelper hands back its
                    // cached instance.
                    screenTag.database = (screenTag.openHelper as SQLiteOpenHelper).writableDatabase
                    // openCount counts calls, not distinct threads. For example, one thread
                    // opening twice adds 2 to the count, while the thread set holds that thread
                    // once.
                    screenTag.openCount++
                    val activeThreads = screenTag.activeThreads as MutableSet<Thread>
                    // Records the calling thread as a current user of this database.
                    activeThreads.add(Thread.currentThread())
                    screenTag.database as SQLiteDatabase
                }
                // Wrapping happens outside the lock, so only the bookkeeping is serialised.
                opener.wrap(database)
            }
            17 -> computeString()
            18 -> {
                // Starts as null, so the reporting path falls through and returns null.
                var digest: MessageDigest? = null
                try {
                    // getInstance returns a new digest on each call, so callers do not share
                    // digest state.
                    digest = MessageDigest.getInstance("MD5")
                } catch (e: NoSuchAlgorithmException) {
                    (target as TemplateStorage).errorHandler.report(
                        IllegalStateException("Storage cannot work with templates!", e)
                    )
                }
                // Null when MD5 is unavailable, after the error has been reported.
                digest
            }
            else -> {
                // Any index not listed above, including negative ones, ends up here, and runAction
                // then shows the settings toast.
                runAction()
                Unit
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun computeString(): String {
        // For index 17, the list is joined with joinToString's default ", " separator, and each
        // item is converted by Transforms.itemToString. For example, items that convert to "x" and
        // "y" give "x, y".
        val target = this.target
        // Every index other than 12, including 17, treats the target as a list.
        return when (index) {
            12 -> {
                val key = target as CompositeKey
                val builder = StringBuilder().append(key.prefix)
                val name = key.name
                // For example, prefix "a", name "b" and suffix "c" give "a#b#c"; an empty name
                // gives "a#c".
                builder.append(if (name.length > 0) "#$name" else "").append('#').append(key.suffix).toString()
            }
            else -> (target as List<*>).joinToString(
                transform = Transforms.itemToString as (Any?) -> CharSequence
            )
        }
    }

    fun runAction() {
        val target = this.target
        when (index) {
            // Index 10 only notifies the completion handler, and nothing comes back from it.
            10 -> (target as CompletionHandler).onCompleted()
            // Index 11 runs the wrapped function and discards its return value.
            11 -> (target as Function0<*>).invoke()
            else -> {
                // All other indexes land here and cast the target to SettingActivity. Used as a
                // Context, it resolves the success string and shows a short toast.
                val context: Context = target as SettingActivity
                val string = context.getString(R.string.toast_succeed)
                Toast.makeText(context, string, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
