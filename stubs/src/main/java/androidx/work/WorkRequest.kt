// Stand-in for WorkManager's WorkRequest (library code not served here): only the members this app calls.
package androidx.work

open class WorkRequest
