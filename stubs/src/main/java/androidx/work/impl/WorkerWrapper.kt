// Stand-in for WorkManager's WorkerWrapper (library code not served here): only the members this app calls.
package androidx.work.impl

open class WorkerWrapper
