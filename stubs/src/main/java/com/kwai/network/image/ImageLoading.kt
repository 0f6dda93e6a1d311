// Stand-ins for Universal-Image-Loader's loader, downloader, decoder and executors (the Kwai SDK's copy) (library code not served here): only the members this app calls.
package com.kwai.network.image

open class ImageLoader2 {
    open fun init(config: ImageLoaderConfig?) {}

    companion object {
        /**
         * Returns a new instance on each call, unlike Universal-Image-Loader's singleton.
         */
        @JvmStatic fun getInstance(): ImageLoader2 = ImageLoader2()
    }
}

open class ImageDownloader(context: android.content.Context?, @JvmField val connectTimeout: Int, @JvmField val readTimeout: Int) {
    /**
     * Zero timeouts here, while Universal-Image-Loader defaults to 5000 ms to connect and 20000 ms
     * to read.
     */
    constructor(context: android.content.Context?) : this(context, 0, 0)

    open fun openConnection(imageUri: String, extra: Any?): java.net.HttpURLConnection? = null
}

open class ImageDecoder(loggingEnabled: Boolean)

object ExecutorProvider {
    open class ThreadFactoryImpl : java.util.concurrent.ThreadFactory {
        override fun newThread(r: Runnable): Thread? = null
    }

    @JvmField val taskDistributor: Any? = null
    @JvmStatic fun createTaskExecutor(): java.util.concurrent.Executor? = null
    @JvmStatic fun createTaskExecutorForCachedImages(): java.util.concurrent.Executor? = null
    @JvmStatic fun createNamedExecutor(name: String?, factory: java.util.concurrent.ThreadFactory?): java.util.concurrent.Executor? = null
}

object ThreadPoolFactory {
    @JvmStatic fun createExecutor(threadPoolSize: Int, threadPriority: Int, order: QueueOrder?): java.util.concurrent.Executor? = null
}

open class NamedThreadFactory(priority: Int, prefix: String?) : java.util.concurrent.ThreadFactory {
    override fun newThread(r: Runnable): Thread? = null
}
