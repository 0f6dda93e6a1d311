// Stand-ins for Universal-Image-Loader's caches and file-name generators (the Kwai SDK's copy) (library code not served here): only the members this app calls.
package com.kwai.network.image

open class DiskCache

/**
 * Arguments are ignored here, while Universal-Image-Loader's disk caches write files into
 * cacheDir.
 */
open class LimitedDiskCache(cacheDir: java.io.File?, reserveCacheDir: java.io.File?, nameGenerator: Any?, cacheMaxSize: Long, cacheMaxFileCount: Int) : DiskCache()

open class UnlimitedDiskCache(cacheDir: java.io.File?, reserveCacheDir: java.io.File?, nameGenerator: Any?) : DiskCache()

open class LimitedMemoryCache(maxSize: Int)

open class KeyedMemoryCache(cache: Any?, keyGenerator: CacheKeyGenerator?)

open class CacheKeyGenerator

open class Md5NameGenerator

open class DefaultNameGenerator
