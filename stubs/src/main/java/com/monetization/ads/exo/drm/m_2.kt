// Stand-in for Yandex's shaded ExoPlayer ExoMediaDrm (obfuscated m) (library code not served here): only the members this app calls.
package com.monetization.ads.exo.drm

open class m_2 {
    interface c_2 {
        fun a(obj: Any?)
    }
}
