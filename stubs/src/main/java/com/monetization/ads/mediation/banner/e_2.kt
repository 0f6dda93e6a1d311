// Stand-in for a Yandex mobile-ads banner class (obfuscated e) (library code not served here): only the members this app calls.
package com.monetization.ads.mediation.banner

open class e_2 {
    companion object {
        @JvmStatic fun b(banner: d_2?) {}
    }
}
