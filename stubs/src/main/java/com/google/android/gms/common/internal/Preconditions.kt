// Stand-in for Google Play services' Preconditions (library code not served here): only the members this app calls.
package com.google.android.gms.common.internal

object Preconditions {
    /**
     * Ignores null here, while Play services throws NullPointerException on it.
     */
    @JvmStatic fun checkNotNull(value: Any?) {}
}
