// Stand-in for Yandex's shaded ExoPlayer DrmSession holder (obfuscated f) (library code not served here): only the members this app calls.
package com.monetization.ads.exo.drm

open class f_2 {
    open class a {
        open fun a() {}
        open fun b() {}
        open fun c() {}

        companion object {
            @JvmStatic fun f(holder: a?, session: f_2?, error: Exception?) {}
        }
    }
}
