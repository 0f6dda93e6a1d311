// Stand-in for Firebase's FirebaseApp (library code not served here): only the members this app calls.
package core

import android.content.Context

class AppInstance(@JvmField val context: Context) {
    fun ensureAlive() = Unit

    /**
     * Always "default" in this stub, while FirebaseApp builds the key from its app name and app
     * id.
     */
    fun persistenceKey(): String = "default"
}
