// Stand-in for WorkManager's SettableFuture (library code not served here): only the members this app calls.
package androidx.work.impl.utils.futures

open class SettableFuture<V>
