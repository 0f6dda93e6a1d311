/*
 * On each content change, delivered on the main looper, checks the shared storage key through
 * FileExtensions.isReady. The first time the key is ready, it sets state.ready and runs
 * onCompleted. Later changes skip both, because ready is already true.
 */
package app.startup

import android.content.Context
import android.database.ContentObserver
import android.os.Handler
import android.os.Looper
import handler.misc.FileExtensions
import kotlin.jvm.functions.Function0
import storagestate.StorageState

/** Watches the provider flag of [state]; once it is set, marks the state ready and runs [onCompleted]. */
class ConfigChangeObserver(
    private val context: Context,
    private val state: StorageState,
    private val onCompleted: Function0<Unit>,
    private val kind: Int
) : ContentObserver(Handler(Looper.getMainLooper())) {

    override fun onChange(selfChange: Boolean) {
        if (!state.ready && FileExtensions.isReady(StorageState.key)) {
            state.ready = true
            onCompleted.invoke()
        }
    }
}
