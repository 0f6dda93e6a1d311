// Stand-in for WorkManager's Processor (library code not served here): only the members this app calls.
package androidx.work.impl

open class Processor {
    companion object {
        @JvmStatic fun c(processor: Processor?, future: f7.b_2?, wrapper: WorkerWrapper?) {}
    }
}
