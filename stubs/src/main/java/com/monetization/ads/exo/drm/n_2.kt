// Stand-in for Yandex's shaded ExoPlayer FrameworkMediaDrm (obfuscated n) (library code not served here): only the members this app calls.
package com.monetization.ads.exo.drm

open class n_2 {
    companion object {
        @JvmStatic fun d(uuid: java.util.UUID?): m_2 = m_2()
    }
}
