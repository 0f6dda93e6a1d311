// Stand-in for Yandex's shaded ExoPlayer ExoMediaDrm.Provider (obfuscated mp) (library code not served here): only the members this app calls.
package com.yandex.mobile.ads.impl

interface mp {
    fun a(uuid: java.util.UUID): com.monetization.ads.exo.drm.m_2
}
