/*
 * Configures and starts the shared image loader at top task priority. initImageLoader first fills
 * an ImageLoaderConfig.Builder with explicit choices: executors, an Md5NameGenerator, a disk cache
 * size, LIFO order, the SDK cache path and a downloader that encodes URLs. It then fills whatever
 * is still null with fallbacks. The fallback block must run after the explicit settings, because
 * it only fills unset fields and builds the disk and memory caches from them. The finished builder
 * becomes the config passed to ImageLoader2.init, and a service implementation is then registered
 * with ServiceManager.
 */
package com.kwai.network.image

import android.app.ActivityManager
import android.content.Context
import android.net.Uri
import androidx.annotation.NonNull
import com.kuaishou.commercial.utility.ioc.ServiceManager
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors

@TaskPriority(Priority.Level.MAX)
class ImageInitTask : InitTask(){
    override fun getTaskName(): String {
        return "ImageInitTask"
    }

    override fun getTaskId(): Int {
        return 1002002
    }

    /**
     * Builds the failure text from a fixed prefix plus the throwable's toString, or the prefix
     * alone when t is null.
     */
    override fun getErrorMessage(t: Throwable?): String {
        return "图片库初始化失败。t = ${t?.toString() ?: ""}"
    }

    /**
     * Every builder field is written before ImageLoaderConfig(builder) is created, so later steps
     * read values set by earlier ones, and reordering assignments can change which fallback runs.
     */
    override fun initImageLoader(@NonNull context: Context) {
        val builder = ImageLoaderConfig.Builder(context.applicationContext)
        var executor = ExecutorProvider.createTaskExecutor()
        // Logs a warning, without changing anything, when the builder's pool size, priority or
        // order differ from the checked values before an explicit executor is stored.
        if (builder.threadPoolSize != 3 || builder.threadPriority != 3 || builder.tasksProcessingOrder != ImageLoaderConfig.Builder.DEFAULT_TASKS_PROCESSING_ORDER) {
            Logger2.warn("threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap taskExecutor() and taskExecutorForCachedImages() calls.")
        }
        builder.taskExecutor = executor
        executor = ExecutorProvider.createTaskExecutorForCachedImages()
        if (builder.threadPoolSize != 3 || builder.threadPriority != 3 || builder.tasksProcessingOrder != ImageLoaderConfig.Builder.DEFAULT_TASKS_PROCESSING_ORDER) {
            Logger2.warn("threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap taskExecutor() and taskExecutorForCachedImages() calls.")
        }
        builder.taskExecutorForCachedImages = executor
        // Requires ExecutorProvider.taskDistributor to be non-null, though the builder then
        // receives a fresh named executor rather than that field.
        Preconditions2.checkNotNull(ExecutorProvider.taskDistributor, "forKsImageLoaderTaskDistributor")
        builder.taskDistributor =
            ExecutorProvider.createNamedExecutor("imageLoaderDistributor", ExecutorProvider.ThreadFactoryImpl())
        builder.useKeyedMemoryCache = true
        val cacheFileNameGenerator = Md5NameGenerator()
        if (builder.diskCache != null) {
            Logger2.warn("diskCache() and diskCacheFileNameGenerator() calls overlap each other")
        }
        builder.diskCacheFileNameGenerator = cacheFileNameGenerator

        // 50 × 1024 × 1024 = 52,428,800 bytes; despite the variable name, it becomes the disk
        // cache size limit below.
        val memoryCacheSize = 50L * 1024 * 1024
        if (builder.diskCache != null) {
            Logger2.warn("diskCache(), diskCacheSize() and diskCacheFileCount calls overlap each other")
        }
        builder.diskCacheSize = memoryCacheSize

        val queueOrder = QueueOrder.LIFO
        // Since both executors were assigned above, this warning fires whenever either is
        // non-null; the order is still stored for any executor built later.
        if (builder.taskExecutor != null || builder.taskExecutorForCachedImages != null) {
            Logger2.warn("threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap taskExecutor() and taskExecutorForCachedImages() calls.")
        }
        builder.tasksProcessingOrder = queueOrder
        builder.diskCachePath = SdkUtils.baseCacheDir(context).path
        builder.imageDownloader = object : ImageDownloader(context) {
            override fun openConnection(imageUri: String, extra: Any?): HttpURLConnection {
                // Characters in the allowed set, including '%', are left as they are, so existing
                // escapes are not encoded twice, while others are escaped: a space becomes %20.
                val encodedUrl: String = Uri.encode(imageUri, "@#&=*+-_.,:!?()/~'%")
                val conn = URL(encodedUrl).openConnection() as HttpURLConnection
                SdkUtils.configureConnection(conn)
                conn.connectTimeout = connectTimeout
                conn.readTimeout = readTimeout
                return conn
            }
        }
        val imageLoader = ImageLoader2.getInstance()
        // With an executor already supplied, only the custom flag is set; ThreadPoolFactory builds
        // one from pool size, priority and order only when none exists.
        if (builder.taskExecutor == null) {
            builder.taskExecutor = ThreadPoolFactory.createExecutor(
                builder.threadPoolSize, builder.threadPriority,
                builder.tasksProcessingOrder
            )
        } else {
            builder.customExecutor = true
        }
        if (builder.taskExecutorForCachedImages == null) {
            builder.taskExecutorForCachedImages = ThreadPoolFactory.createExecutor(
                builder.threadPoolSize,
                builder.threadPriority,
                builder.tasksProcessingOrder
            )
        } else {
            builder.customExecutorForCachedImages = true
        }
        if (builder.taskDistributor == null) {
            builder.taskDistributor = Executors.newCachedThreadPool(
                NamedThreadFactory(
                    5, "uil-pool-d-"
                )
            )
        }
        if (builder.diskCache == null) {
            if (builder.diskCacheFileNameGenerator == null) {
                builder.diskCacheFileNameGenerator = DefaultNameGenerator()
            }
            if (builder.diskCachePath == null) {
                // Falls back to the external cache directory only when no path was set; the !!
                // throws if that directory is unavailable.
                builder.diskCachePath = builder.context.externalCacheDir!!.path
            }
            val nameGenerator = builder.diskCacheFileNameGenerator
            val cacheSize = builder.diskCacheSize
            val cacheFileCount = builder.diskCacheFileCount
            val cachePath = builder.diskCachePath
            // the "ksad-images" subfolder is used when it exists or can be made, else the cache path itself
            var reserveCacheDir = File(cachePath)
            val imagesDir = File(reserveCacheDir, "ksad-images")
            if (imagesDir.exists() || imagesDir.mkdir()) {
                reserveCacheDir = imagesDir
            }
            var diskCache: DiskCache? = null
            // A positive size or file count selects LimitedDiskCache, and with the 52,428,800-byte
            // size set above this branch runs; cacheDir resolves the same way as reserveCacheDir,
            // to ksad-images or the base path.
            if (cacheSize > 0L || cacheFileCount > 0) {
                val baseDir = File(cachePath)
                val limitedDir = File(cachePath, "ksad-images")
                val cacheDir = if (!limitedDir.exists() && !limitedDir.mkdir()) baseDir else limitedDir
                try {
                    diskCache = LimitedDiskCache(cacheDir, reserveCacheDir, nameGenerator, cacheSize, cacheFileCount)
                } catch (e: IOException) {
                    Logger2.error(e)
                }
            }
            if (diskCache == null) {
                diskCache = UnlimitedDiskCache(File(cachePath), reserveCacheDir, nameGenerator)
            }
            builder.diskCache = diskCache
        }
        if (builder.memoryCache == null) {
            val cacheContext = builder.context
            var maxSize = builder.memoryCacheSize
            // A zero size means unset. For example, a memory class of 256 gives 256 × 1048576 / 8
            // = 33,554,432 bytes.
            if (maxSize == 0) {
                val activityManager = cacheContext.getSystemService("activity") as ActivityManager
                val memoryClass = activityManager.memoryClass
                // an eighth of the memory class, the large one for large-heap apps
                maxSize = (if ((cacheContext.applicationInfo.flags and 0x100000) != 0) activityManager.largeMemoryClass else memoryClass) *
                    1048576 / 8
            }
            builder.memoryCache = LimitedMemoryCache(maxSize)
        }
        // useKeyedMemoryCache was set true earlier in this method, so the memory cache is always
        // wrapped with keys from CacheKeyGenerator.
        if (builder.useKeyedMemoryCache) {
            builder.memoryCache = KeyedMemoryCache(
                builder.memoryCache,
                CacheKeyGenerator()
            )
        }
        // The downloader, decoder and display-option defaults apply only to fields still null; the
        // downloader was already assigned above.
        if (builder.imageDownloader == null) {
            builder.imageDownloader =
                ImageDownloader(builder.context, 5000, 20000)
        }
        if (builder.imageDecoder == null) {
            builder.imageDecoder = ImageDecoder(builder.loggingEnabled)
        }
        if (builder.displayOptions == null) {
            builder.displayOptions = DisplayOptions(DisplayOptions.Builder())
        }
        // The config is built only after every fallback is filled, and the service registration
        // follows the loader's initialization.
        imageLoader.init(ImageLoaderConfig(builder))
        ServiceManager.register(PathClickListener::class.java, ImageLoaderServiceImpl())
    }
}
