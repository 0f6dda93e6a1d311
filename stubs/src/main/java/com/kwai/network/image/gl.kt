// Stand-in for a Kwai SDK internal class (obfuscated gl) (library code not served here): only the members this app calls.
package com.kwai.network.image

open class gl {
    companion object {
        @JvmStatic fun e(owner: gl?) {}
        @JvmStatic fun a(owner: gl?, task: Runnable?) {}
        @JvmStatic fun c(owner: gl?, bitmap: android.graphics.Bitmap?) {}
    }
}
