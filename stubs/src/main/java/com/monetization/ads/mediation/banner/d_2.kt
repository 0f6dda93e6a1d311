// Stand-in for a Yandex mobile-ads banner class (obfuscated d) (library code not served here): only the members this app calls.
package com.monetization.ads.mediation.banner

open class d_2 {
    open class a

    companion object {
        @JvmStatic fun b(owner: d_2?, view: android.view.View?, listener: a?) {}
    }
}
