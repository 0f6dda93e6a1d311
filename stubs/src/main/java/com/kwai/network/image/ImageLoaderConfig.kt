// Stand-ins for Universal-Image-Loader's configuration, its builder and display options (the Kwai SDK's copy) (library code not served here): only the members this app calls.
package com.kwai.network.image

enum class QueueOrder { FIFO, LIFO }

/**
 * Ignores the builder, unlike Universal-Image-Loader, which copies the builder's settings.
 */
open class ImageLoaderConfig(builder: Builder?) {
    open class Builder(@JvmField val context: android.content.Context) {
        /**
         * Zero here, while Universal-Image-Loader's builder defaults to 3 threads at
         * Thread.NORM_PRIORITY minus 2.
         */
        @JvmField var threadPoolSize: Int = 0
        @JvmField var threadPriority: Int = 0
        @JvmField var tasksProcessingOrder: QueueOrder? = null
        @JvmField var taskExecutor: java.util.concurrent.Executor? = null
        @JvmField var taskExecutorForCachedImages: java.util.concurrent.Executor? = null
        @JvmField var taskDistributor: java.util.concurrent.Executor? = null
        @JvmField var customExecutor: Boolean = false
        @JvmField var customExecutorForCachedImages: Boolean = false
        @JvmField var useKeyedMemoryCache: Boolean = false
        @JvmField var diskCache: DiskCache? = null
        @JvmField var diskCacheFileNameGenerator: Any? = null
        @JvmField var diskCacheSize: Long = 0L
        @JvmField var diskCacheFileCount: Int = 0
        @JvmField var diskCachePath: String? = null
        @JvmField var memoryCache: Any? = null
        @JvmField var memoryCacheSize: Int = 0
        @JvmField var imageDownloader: ImageDownloader? = null
        @JvmField var imageDecoder: ImageDecoder? = null
        @JvmField var displayOptions: DisplayOptions? = null
        @JvmField var loggingEnabled: Boolean = false

        companion object {
            @JvmField val DEFAULT_TASKS_PROCESSING_ORDER = QueueOrder.FIFO
        }
    }
}

open class DisplayOptions(builder: Builder?) {
    open class Builder
}
