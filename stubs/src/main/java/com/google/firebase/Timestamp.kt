// Stand-in for Firebase's Timestamp (library code not served here): only the members this app calls.
package com.google.firebase

open class Timestamp {
    /**
     * Always 0 here, while Firebase returns the stored time.
     */
    val seconds: Long get() = 0L
    val nanoseconds: Int get() = 0
}
