/*
 * Mutable holder of a readiness flag and an optional ContentObserver.
 */
package storagestate

import android.database.ContentObserver
import com.airbnb.lottie.a

/** Whether the provider flag [key] has been seen set, and the observer waiting for it. */
class StorageState {
    var ready = false
    var observer: ContentObserver? = null

    companion object {
        /**
         * Computed once for the class and shared by every instance.
         */
        val key: String = a.a("", "")
    }
}
