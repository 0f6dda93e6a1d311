// Stand-ins for the Kwai SDK's logging, checks and file utilities (library code not served here): only the members this app calls.
package com.kwai.network.image

object Logger2 {
    @JvmStatic fun warn(message: String?) {}
    @JvmStatic fun error(error: Throwable?) {}
}

object Preconditions2 {
    @JvmStatic fun checkNotNull(value: Any?, message: String?) {}
}

object SdkUtils {
    @JvmStatic fun baseCacheDir(context: android.content.Context): java.io.File = java.io.File("")
    @JvmStatic fun configureConnection(connection: java.net.HttpURLConnection?) {}
}
