// Stand-in for WorkManager's WorkerUpdater (library code not served here): only the members this app calls.
package androidx.work.impl

object WorkerUpdater {
    @JvmStatic fun b(future: androidx.work.impl.utils.futures.SettableFuture<*>?, workManager: WorkManagerImpl?, request: androidx.work.WorkRequest?) {}
}
