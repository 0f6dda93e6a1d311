// Stand-in for Vungle's FilePreferences (library code not served here): only the members this app calls.
package com.vungle.ads.internal.persistence

open class FilePreferences {
    companion object {
        @JvmStatic fun a(preferences: FilePreferences?, value: java.io.Serializable?) {}
    }
}
