// Stand-in for InMobi's AdConfig (library code not served here): only the members this app calls.
package com.inmobi.commons.core.configs

open class AdConfig {
    open class WebAssetCacheConfig
}
