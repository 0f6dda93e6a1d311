// Stand-in for Yandex's shaded ExoPlayer DrmSessionManager (obfuscated g) (library code not served here): only the members this app calls.
package com.monetization.ads.exo.drm

open class g_2 {
    interface b_2 {
        fun release()

        companion object {
            @JvmStatic fun b() {}
        }
    }
}
