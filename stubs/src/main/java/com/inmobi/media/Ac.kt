// Stand-in for an InMobi internal class (obfuscated Ac) (library code not served here): only the members this app calls.
package com.inmobi.media

open class Ac {
    companion object {
        @JvmStatic fun a(config: com.inmobi.commons.core.configs.AdConfig.WebAssetCacheConfig?, cache: Ac?, context: android.content.Context?) {}
    }
}
