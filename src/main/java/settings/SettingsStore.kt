/*
 * Boolean lookups in the app's private preferences file named by StorageProvider, read through the
 * shared application context.
 */
package settings

import android.content.Context
import com.zaltano.coordinator.storage.StorageProvider
import utils.ActivityUtils

/** Reads the boolean flags kept in the StorageProvider preferences. */
object SettingsStore {
    /**
     * ActivityUtils.appContext must be set first. A key that is not present reads as false.
     */
    fun getBoolean(key: String): Boolean =
        ActivityUtils.appContext.getSharedPreferences(StorageProvider.PREFS_NAME, Context.MODE_PRIVATE)
            .getBoolean(key, false)
}
